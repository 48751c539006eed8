/*
 * Routes pull-to-refresh and load-more on the customer list to one of three loaders, chosen by
 * activity.page: 0 lists customers, 1 searches by tag, 2 runs a customer search.
 */
package app.ui.listener;

import com.blulioncn.assemble.widget.RefreshRecyclerView;
import com.solradex.tuoke.ui.CustomerSearchActivity;

public class CustomerSearchRefreshListener implements RefreshRecyclerView.RefreshListener{
    public final CustomerSearchActivity activity;
    public CustomerSearchRefreshListener(CustomerSearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // currentPage is advanced before the loader runs, so the loader sees the next page; true
        // is passed for load-more and false for refresh. Any other page value still changes the
        // counter but loads nothing.
        activity.currentPage++;
        if (activity.page==0) {
            activity.loadCustomers(true);
        }
        else if (activity.page==2) {
            CustomerSearchActivity.searchCustomers(activity,true);
        }
        else if (activity.page==1){
            CustomerSearchActivity.searchByTag(activity,true);
        }
    }

    @Override
    public void onRefresh() {
        activity.currentPage = 0;
        if (activity.page==0) {
            activity.loadCustomers(false);
        }
        else if (activity.page==2) {
            CustomerSearchActivity.searchCustomers(activity,false);
        }
        else if (activity.page==1){
            CustomerSearchActivity.searchByTag(activity,false);
        }
    }
}
