/*
 * Handles one page of customer search results. Both outcomes mark the refresh complete and dismiss
 * the loading dialog. Success also re-enables pull-to-refresh, sets the footer from how
 * currentPage compares with totalpage, and then adds the page's list to the adapter or replaces
 * its data, as the append flag says.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CustomerPageResultDO;
import com.solradex.tuoke.ui.CustomerSearchActivity;

import app.common.base.util.ToastUtil;

public class CustomerSearchCallback implements Api.Callback {

    public final CustomerSearchActivity activity;
    public final boolean append;

    public CustomerSearchCallback(CustomerSearchActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    @Override
    public void onFial(int code, String error) {
        activity.loadingDialog.dismiss();
        activity.refreshRecyclerView.refreshComplete();
        ToastUtil.show(error);
    }

    @Override
    public void onSuccess(Object result) {
        CustomerPageResultDO resultDO = (CustomerPageResultDO) result;
        activity.refreshRecyclerView.setPullRefreshEnabled(true);
        activity.refreshRecyclerView.refreshComplete();
        activity.loadingDialog.dismiss();
        // For example, currentPage 3 with totalpage 3 sets footer status 3, while currentPage 2 of
        // 3 sets status 2.
        if (activity.currentPage >= resultDO.totalpage) {
            activity.refreshRecyclerView.setFooterStatus(3);
        } else {
            activity.refreshRecyclerView.setFooterStatus(2);
        }
        if (append) {
            activity.adapter.addAll(resultDO.list);
        } else {
            activity.adapter.setDataList(resultDO.list);
        }
    }
}
