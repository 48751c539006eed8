/*
 * Receives the customer detail request result for the detail screen. Both outcomes stop the
 * pull-to-refresh spinner. Success stores the returned customer on the activity, redraws its info,
 * then loads follow records again from page zero.
 */
package app.ui.listener;

import app.common.base.util.ToastUtil;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.ui.CustomerDetailActivity;

public class CustomerDetailCallback implements Api.Callback<CustomerDO> {

    public final CustomerDetailActivity customerDetailActivity;

    public CustomerDetailCallback(CustomerDetailActivity customerDetailActivity) {
        this.customerDetailActivity = customerDetailActivity;
    }



    @Override
    public void onFial(int code, String msg) {
        customerDetailActivity.refreshLayout.setRefreshing(false);
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(CustomerDO result) {
        customerDetailActivity.refreshLayout.setRefreshing(false);
        // Stored on the activity before showCustomerInfo and loadFollowRecords run, because
        // neither is given the customer as an argument.
        customerDetailActivity.customer = result;
        customerDetailActivity.showCustomerInfo();
        // 重置页码 拉取跟进记录
        customerDetailActivity.pageIndex = 0;
        customerDetailActivity.loadFollowRecords(true);
    }
}
