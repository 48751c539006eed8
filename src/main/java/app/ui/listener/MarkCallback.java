/*
 * Result callback for a mark request that reaches the activity's loading dialog through
 * holder.outer. Both outcomes dismiss the dialog, then toast either the error or a success message
 * asking for a manual refresh.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;

import app.common.base.util.ToastUtil;

public class MarkCallback implements Api.Callback<Object> {
    public final CustomerMenuCallback holder;

    public MarkCallback(CustomerMenuCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onFial(int code, String error) {
        holder.outer.activity.loadingDialog.dismiss();
        ToastUtil.show(error);
    }

    @Override
    public void onSuccess(Object result) {
        holder.outer.activity.loadingDialog.dismiss();
        ToastUtil.show("标记成功，请手动刷新界面！");
    }
}
