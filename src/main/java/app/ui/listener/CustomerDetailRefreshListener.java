/*
 * On a swipe-to-refresh gesture, fetches the activity's current customer again by id through the
 * account's Api, and a CustomerDetailCallback bound to the same activity handles the response.
 */
package app.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.helper.util.AccountUtils;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.CustomerDetailActivity;

public class CustomerDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    public final CustomerDetailActivity activity;

    public CustomerDetailRefreshListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        Api api = AccountUtils.getApi(this.activity.context);
        api.fetchCustomerById(String.valueOf(this.activity.customer.id), new CustomerDetailCallback(this.activity));
    }
}
