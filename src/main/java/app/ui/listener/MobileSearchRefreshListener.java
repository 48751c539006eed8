/*
 * Drives paging for the result list of MobileSearchDetaiNewActivity. A pull to refresh sets page
 * to 0 and calls loadData with false. Load-more increments page and calls loadData with true.
 */
package app.ui.listener;

import app.phone.UserInfoManager;
import app.customer.dialogs.VipDialog;

import com.blulioncn.assemble.widget.RefreshNewRecyclerView;
import com.solradex.tuoke.ui.MobileSearchDetaiNewActivity;

public class MobileSearchRefreshListener implements RefreshNewRecyclerView.RefreshListener {
    public final MobileSearchDetaiNewActivity activity;

    public MobileSearchRefreshListener(MobileSearchDetaiNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // loading further pages needs VIP
        if (!UserInfoManager.getInstance().canUseUserVip()){
            // stopLoadMore ends the list's pending load-more state, since no page is fetched and
            // page stays as it was.
            activity.refreshView.stopLoadMore();
            new VipDialog(activity.self).show();
            return;
        }
        activity.page++;
        activity.loadData(true);
    }

    @Override
    public void onRefresh() {
        activity.page = 0;
        activity.loadData(false);
    }
}
