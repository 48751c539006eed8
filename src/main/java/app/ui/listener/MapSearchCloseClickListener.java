/*
 * Handles the close control during a map search: the isSearching flag is cleared first and then
 * stopSearchView is hidden, so the control disappears once searching has been flagged off.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.MapSearchActivity;

public class MapSearchCloseClickListener implements View.OnClickListener {
    public final MapSearchActivity activity;

    public MapSearchCloseClickListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //停止当前搜索
        activity.isSearching = false;
        activity.stopSearchView.setVisibility(View.GONE);
    }
}
