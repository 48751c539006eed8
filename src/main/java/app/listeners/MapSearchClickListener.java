/*
 * Opens the map search home screen with the index fragment's context when tapped, with no login
 * check.
 */
package app.listeners;

import android.view.View;

import com.solradex.tuoke.ui.MapSearchHomeActivity;
import com.solradex.tuoke.ui.fragment.IndexFragment;

public class MapSearchClickListener implements View.OnClickListener {

    public final IndexFragment fragment;
    public MapSearchClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MapSearchHomeActivity.open(fragment.getContext());
    }
}
