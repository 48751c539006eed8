/*
 * Closes the map search screen on click by finishing the activity, which returns to the previous
 * screen in the back stack.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.MapSearchActivity;

public class MapSearchBackClickListener implements View.OnClickListener {
    public final MapSearchActivity activity;

    public MapSearchBackClickListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
