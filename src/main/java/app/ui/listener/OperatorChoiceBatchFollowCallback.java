/*
 * Handles the server reply to a batch-follow request from the mobile search detail screen. Both
 * outcomes dismiss the progress dialog. A failure toasts the server message, and a success toasts
 * a batch-follow confirmation.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.MobileSearchDetailActivity;

import app.common.base.util.ToastUtil;

public class OperatorChoiceBatchFollowCallback implements Api.Callback<Object> {
    public final MobileSearchDetailActivity activity;

    public OperatorChoiceBatchFollowCallback(MobileSearchDetailActivity mobileSearchDetailActivity) {
        this.activity = mobileSearchDetailActivity;
    }

    @Override
    public void onFial(int i, String str) {
        this.activity.progressDialog.dismiss();
        ToastUtil.show(str);
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.progressDialog.dismiss();
        ToastUtil.show("批量关注成功");
    }
}
