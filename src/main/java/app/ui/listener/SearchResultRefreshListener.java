/*
 * Drives paging of the company search result list. Pull-to-refresh clears the adapter and reloads
 * from page 0. Load-more, which only VIP users may trigger, advances pageNo and loads the next
 * page.
 */
package app.ui.listener;

import com.blulioncn.assemble.widget.RefreshRecyclerView;
import com.solradex.tuoke.ui.CompanySearchResultActivity;

import app.customer.dialogs.VipDialog;
import app.phone.UserInfoManager;

public class SearchResultRefreshListener implements RefreshRecyclerView.RefreshListener {
    public final CompanySearchResultActivity activity;

    @Override
    public void onLoadMore() {
        if (!UserInfoManager.getInstance().canUseVipFeature()) {
            // Non-VIP users get footer status 2 and the upgrade dialog, and pageNo stays
            // unchanged.
            this.activity.refreshRecyclerView.setFooterStatus(2);
            new VipDialog(this.activity.activity).show();
            return;
        }
        this.activity.selectAllBox.setChecked(false);
        CompanySearchResultActivity companySearchResultActivity = this.activity;
        // pageNo is raised before loadPage(true) runs; for example, after page 0, a load-more
        // requests page 1.
        companySearchResultActivity.pageNo++;
        companySearchResultActivity.loadPage(true);
    }

    @Override
    public void onRefresh() {
        this.activity.adapter.clear();
        this.activity.pageNo = 0;
        this.activity.loadPage(false);
    }

    public SearchResultRefreshListener(CompanySearchResultActivity companySearchResultActivity) {
        this.activity = companySearchResultActivity;
    }
}
