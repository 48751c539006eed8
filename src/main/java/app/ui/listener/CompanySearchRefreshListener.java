/*
 * Drives paging for the company search result list: pull-to-refresh empties the adapter and
 * reloads from page 0, while load-more raises pageNo and loads the next page, but only for users
 * allowed the VIP feature.
 */
package app.ui.listener;

import com.blulioncn.assemble.widget.RefreshNewRecyclerView;
import com.solradex.tuoke.ui.CompanySearchResultNewActivity;
import app.customer.dialogs.VipDialog;
import app.phone.UserInfoManager;

public class CompanySearchRefreshListener implements RefreshNewRecyclerView.RefreshListener {

    public final CompanySearchResultNewActivity activity;

    public CompanySearchRefreshListener(CompanySearchResultNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (!UserInfoManager.getInstance().canUseVipFeature()) {
            // Without VIP access the footer is set to status 2 and a VIP prompt is shown instead;
            // pageNo is left unchanged.
            activity.refreshRecyclerView.setFooterStatus(2);
            VipDialog dialog = new VipDialog(activity.activity);
            dialog.show();
            return;
        }
        activity.selectAllBox.setChecked(false);
        activity.pageNo++;
        activity.loadPage(true);
    }

    @Override
    public void onRefresh() {
        CompanySearchResultNewActivity.ListAdapter adapter = activity.adapter;
        adapter.dataList.clear();
        adapter.notifyDataSetChanged();
        // Because pageNo is reset here, the next onLoadMore will ask for page 1.
        activity.pageNo = 0;
        activity.loadPage(false);
    }
}
