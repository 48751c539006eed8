/*
 * Handles the server reply to the add-customer request sent by CustomerSaveListener. Both outcomes
 * first dismiss the activity's loading dialog. A failure toasts the server message, and a success
 * toasts a confirmation and closes the add-customer screen.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.CustomerAddActivity;

import app.common.base.util.ToastUtil;

public class CustomerAddCallback implements Api.Callback<Object> {
    public final CustomerAddActivity activity;

    public CustomerAddCallback(CustomerAddActivity customerAddActivity) {
        this.activity = customerAddActivity;
    }

    @Override
    public void onFial(int i, String str) {
        this.activity.loadingDialog.dismiss();
        ToastUtil.show(str);
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.loadingDialog.dismiss();
        ToastUtil.show("新增客户成功");
        this.activity.finish();
    }
}
