/*
 * Handles the result of adding a follow record with images, closing the screen once it succeeds.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.FollowRecordWechatAddActivity;

import app.common.base.util.ToastUtil;

public class WechatFollowRecordCallback implements Api.Callback<Object> {
    public final FollowRecordWechatAddActivity activity;

    public WechatFollowRecordCallback(FollowRecordWechatAddActivity a) {
        activity = a;
    }

    @Override
    public void onFial(int code, String msg) {
        // The loading dialog is dismissed on both outcomes, and the error text is shown.
        activity.loadingDialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(Object obj) {
        activity.loadingDialog.dismiss();
        ToastUtil.show("跟进记录添加成功");
        // The screen finishes only on success, so after a failure the user can submit again.
        activity.finish();
    }
}
