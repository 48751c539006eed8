/*
 * Receives one page of the keyword customer search. On success it sets the footer state from the
 * page count and either replaces or extends the adapter's rows. Both outcomes dismiss the loading
 * dialog and end the list's loading state.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CustomerPageResultDO;
import com.solradex.tuoke.ui.CustomerSearchActivity;

import app.common.base.util.ToastUtil;

public class CustomerKeywordSearchCallback implements Api.Callback {
    public final CustomerSearchActivity activity;
    public final boolean refresh;

    public CustomerKeywordSearchCallback(CustomerSearchActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFial(int code, String error) {
        this.activity.loadingDialog.dismiss();
        this.activity.refreshRecyclerView.finishLoading();
        ToastUtil.show(error);
    }

    @Override
    public void onSuccess(Object data) {
        CustomerPageResultDO result = (CustomerPageResultDO)data;

        // Load-more is turned back on only on success; the failure path does not change it.
        this.activity.refreshRecyclerView.setLoadMoreEnabled(true);
        this.activity.refreshRecyclerView.finishLoading();

        this.activity.loadingDialog.dismiss();

        // If currentPage is 2 and totalpage is 2, footer status 3 is set. If currentPage is 1 and
        // totalpage is 2, status 2 is set.
        if (this.activity.currentPage >= result.totalpage) {
            this.activity.refreshRecyclerView.setFooterStatus(3);
        } else {
            this.activity.refreshRecyclerView.setFooterStatus(2);
        }

        // refresh true replaces the rows with this page; false appends the page after the existing
        // rows.
        if (this.refresh) {
            this.activity.adapter.setDataList(result.list);
        } else {
            this.activity.adapter.addAll(result.list);
        }
    }
}
