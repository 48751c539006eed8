/*
 * Back button handler for the map search home screen. A click finishes that activity, with no
 * other cleanup in this handler.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.MapSearchHomeActivity;

public class MapHomeBackClickListener implements View.OnClickListener {

    public final MapSearchHomeActivity homeActivity;

    public MapHomeBackClickListener(MapSearchHomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    // 返回键
    @Override
    public void onClick(View v) {
        homeActivity.finish();
    }
}
