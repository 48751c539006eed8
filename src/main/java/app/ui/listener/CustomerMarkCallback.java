/*
 * Handles the result of a customer mark request started from CustomerMenuCallback.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;

import app.common.base.util.ToastUtil;

// 标记
public class CustomerMarkCallback implements Api.Callback<Object> {
    public final CustomerMenuCallback parent;

    public CustomerMarkCallback(CustomerMenuCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFial(int code, String error) {
        // The loading dialog is reached through parent.outer.activity.
        this.parent.outer.activity.loadingDialog.dismiss();
        ToastUtil.show(error);
    }

    @Override
    public void onSuccess(Object data) {
        this.parent.outer.activity.loadingDialog.dismiss();
        // The list is not reloaded here; the message asks the user to refresh by hand.
        ToastUtil.show("标记成功，请手动刷新界面！");
    }
}
