/*
 * Drives paging for the list. Pull-to-refresh resets the presenter before loading, while load-more
 * skips the reset and loads with the presenter's state as it stands.
 */
package app.ui.listener;

import com.blulioncn.assemble.widget.RefreshNewRecyclerView;
import com.solradex.tuoke.ui.FfhActivity;

public class FfhRefreshListener implements RefreshNewRecyclerView.OnRefreshListener {
    public final FfhActivity activity;

    public FfhRefreshListener(FfhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.presenter.reset();
        activity.loadData();
    }

    @Override
    public void onLoadMore() {
        // Load more shows the next page on top of those shown.
        activity.loadData();
    }
}
