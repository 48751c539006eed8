/*
 * Back button handler for the map search detail screen; each click closes MapSearchDetailActivity
 * without passing back any result.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.MapSearchDetailActivity;

public class MapSearchBackListener implements View.OnClickListener {
    public final MapSearchDetailActivity activity;

    public MapSearchBackListener(MapSearchDetailActivity mapSearchDetailActivity) {
        this.activity = mapSearchDetailActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
