/*
 * Handles the reply to the VIP opening request: a failure toasts the server message, and a success
 * toasts a confirmation and closes ManageVipActivity.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.ManageVipActivity;

import app.common.base.util.ToastUtil;

public class VipOpenCallback implements Api.Callback {
    public final ManageVipActivity activity;

    public VipOpenCallback(ManageVipActivity manageVipActivity) {
        this.activity = manageVipActivity;
    }

    @Override
    public void onFial(int i, String str) {
        ToastUtil.show(str);
    }

    @Override
    public void onSuccess(Object obj) {
        // The result has to be a String; otherwise the cast throws before the toast is shown.
        String str = (String) obj;
        ToastUtil.show("开通成功");
        this.activity.finish();
    }
}
