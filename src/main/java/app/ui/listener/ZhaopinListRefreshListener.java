/*
 * Paging handler for the job list that checks VIP access before both refresh and load-more.
 * Without access it shows a VipDialog and ends the pending refresh or footer state instead of
 * loading.
 */
package app.ui.listener;

import com.blulioncn.assemble.widget.RefreshRecyclerView;
import app.customer.dialogs.VipDialog;
import app.phone.UserInfoManager;
import com.solradex.tuoke.ui.ZhaopinListActivity;

/**
 * 招聘搜索分页获取结果回调
 *
 */
public class ZhaopinListRefreshListener implements RefreshRecyclerView.OnRefreshLoadListener{
	public final ZhaopinListActivity activity;
	
	public ZhaopinListRefreshListener(ZhaopinListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// The page is only changed after this check passes, so a blocked request leaves the page
		// where it was.
		if(!UserInfoManager.getInstance().canUseUserVip()) {
			new VipDialog(activity.context).show();
			activity.refreshRecyclerView.stopRefresh();
			return;
		}
		// Refresh starts again from page 0 and loads with false; load-more below advances the page
		// and loads with true.
		activity.page = 0;
		activity.loadData(false);
	}

	@Override
	public void onLoadMore() {
		if(!UserInfoManager.getInstance().canUseUserVip()) {
			new VipDialog(activity.context).show();
			activity.refreshRecyclerView.setFooterStatus(2);
			return;
		}
		activity.page++;
		activity.loadData(true);
	}

}
