/*
 * Handles the reply to adding a follow record in FollowRecordTakeSeeAddActivity. Both outcomes
 * dismiss the loading dialog. A failure shows the error text and leaves the screen open, while
 * success shows a toast and finishes the activity.
 */
package app.ui.listener;

import app.common.base.util.ToastUtil;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.FollowRecordTakeSeeAddActivity;

public class FollowRecordAddCallback implements Api.Callback<Object> {
    public final FollowRecordTakeSeeAddActivity activity;

    public FollowRecordAddCallback(FollowRecordTakeSeeAddActivity activity) {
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
        ToastUtil.show("跟进记录添加成功");
        activity.finish();
    }
}
