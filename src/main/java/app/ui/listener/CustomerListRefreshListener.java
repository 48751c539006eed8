/*
 * Paging handler for the customer list. Refresh sets the page to 0 and loads with false; load-more
 * increments the page and loads with true.
 */
package app.ui.listener;

import com.blulioncn.assemble.widget.RefreshRecyclerView;
import com.solradex.tuoke.ui.CustomerListActivity;

public class CustomerListRefreshListener implements RefreshRecyclerView.OnRefreshLoadListener{
	public final CustomerListActivity activity;
	
	public CustomerListRefreshListener(CustomerListActivity cla) {
		this.activity = cla;
	}

	@Override
	public void onRefresh() {
		// The page is reset before the load so the request starts from the first page.
		activity.page = 0;
		activity.loadCustomers(false);
	}

	@Override
	public void onLoadMore() {
		activity.page++;
		activity.loadCustomers(true);
	}

}
