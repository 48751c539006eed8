/*
 * Handles the reply to a customer mark request through the enclosing menu callback's activity. The
 * loading dialog closes either way, followed by the error text or a success toast asking the user
 * to refresh by hand. The list is not reloaded here.
 */
package app.ui.listener;

import app.common.base.util.ToastUtil;
import com.solradex.tuoke.api.Api;

public class MarkResultCallback implements Api.Callback<Object> {
    private final CustomerMenuCallback callback;

    public MarkResultCallback(CustomerMenuCallback callbackRef) {
        this.callback = callbackRef;
    }

    @Override
    public void onFial(int code, String msg) {
        this.callback.outer.activity.loadingDialog.dismiss();
        ToastUtil.showToast(msg);
    }

    @Override
    public void onSuccess(Object data) {
        this.callback.outer.activity.loadingDialog.dismiss();
        ToastUtil.showToast("标记成功，请手动刷新界面！");
    }
}
