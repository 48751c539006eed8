/*
 * Opens the map search home screen from the source picker and finishes the picker, so going back
 * from the map search skips it.
 */
package app.ui.autodial.listener;

import android.view.View;

import com.solradex.tuoke.ui.MapSearchHomeActivity;
import com.solradex.tuoke.ui.autodial.SelectSearchActivity;

public class MapSearchClickListener implements View.OnClickListener {
    public final SelectSearchActivity activity;

    public MapSearchClickListener(SelectSearchActivity selectSearchActivity) {
        this.activity = selectSearchActivity;
    }

    @Override
    public void onClick(View v) {
        MapSearchHomeActivity.open(activity.context);
        activity.finish();
    }
}
