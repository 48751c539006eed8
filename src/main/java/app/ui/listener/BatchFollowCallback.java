/*
 * Handles the reply to a batch follow request from MapSearchActivity. Both outcomes first dismiss
 * that activity's loading dialog, then show a toast: the server's error text on failure, or a
 * fixed success text.
 */
package app.ui.listener;

import app.common.base.util.ToastUtil;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.MapSearchActivity;

public class BatchFollowCallback implements Api.Callback<Object> {
    public final MapSearchActivity activity;

    public BatchFollowCallback(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFial(int code, String errMsg) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(errMsg);
    }

    @Override
    public void onSuccess(Object data) {
        activity.loadingDialog.dismiss();
        ToastUtil.show("批量关注成功");
    }
}
