/*
 * Clears all three type lists and selectedType on the map type screen, then reports a null
 * selection to the static typeSelectListener and closes the screen.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.MapSearchHomeActivity;
import com.solradex.tuoke.ui.MapTypeSelectActivity;

public class MapTypeResetClickListener implements View.OnClickListener {
    public final MapTypeSelectActivity activity;
    public MapTypeResetClickListener(MapTypeSelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adapterType1.clearSelection();
        activity.adapterType2.clearSelection();
        activity.adapterType3.clearSelection();
        activity.selectedType = null;
        MapTypeSelectActivity.OnTypeSelectListener typeSelectListener = MapTypeSelectActivity.typeSelectListener;
        // With no listener registered, the screen stays open with its lists cleared; finish runs
        // only after the null selection has been delivered.
        if (typeSelectListener!=null) {
            typeSelectListener.onSelect(null);
            activity.finish();
        }
    }
}
