/*
 * Starts the map search on click by passing the held activity to the static
 * MapSearchHomeActivity.startSearch.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.MapSearchHomeActivity;

public class MapSearchStartListener implements View.OnClickListener {
    public final MapSearchHomeActivity activity;
    public MapSearchStartListener(MapSearchHomeActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        MapSearchHomeActivity.startSearch(activity);
    }
}
