package app.ui.listener;

import android.widget.TextView;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.MapSearchActivity;

import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;

/**
 * Result of following one map place as a customer: the row's loading dialog closes either way;
 * success toasts and relabels the row's add view, failure toasts the server message.
 */
public class FollowCustomerCallback implements Api.Callback<Object> {
    public final MapSearchActivity.ListAdapter adapter;
    public final LoadingDialog loadingDialog;
    public final TextView label;

    public FollowCustomerCallback(MapSearchActivity.ListAdapter adapter, LoadingDialog loadingDialog, TextView label) {
        this.adapter = adapter;
        this.loadingDialog = loadingDialog;
        this.label = label;
    }

    @Override
    public void onFial(int code, String msg) {
        loadingDialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(Object data) {
        loadingDialog.dismiss();
        ToastUtil.show("成功关注该客户！");
        label.setText("已关注");
    }
}
