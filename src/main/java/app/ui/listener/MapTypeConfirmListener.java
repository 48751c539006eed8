/*
 * Confirm button of the map type screen: it passes the activity's selectedType to the static
 * typeSelectListener and finishes. With no listener set, the click does nothing and the screen
 * stays open.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.MapTypeSelectActivity;

public class MapTypeConfirmListener implements View.OnClickListener {

    public final MapTypeSelectActivity activity;

    public MapTypeConfirmListener(MapTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MapTypeSelectActivity.typeSelectListener!=null){
            MapTypeSelectActivity.typeSelectListener.onSelect(activity.selectedType);
            activity.finish();
        }
    }
}
