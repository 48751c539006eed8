/*
 * Handles the server reply when a follow-up visit record is added. Both outcomes dismiss the
 * activity's loading dialog. A failure toasts the message, and a success toasts a confirmation and
 * closes the visit form.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.FollowRecordVisitAddActivity;

import app.common.base.util.ToastUtil;

public class VisitAddCallback implements Api.Callback<Object> {
    public final FollowRecordVisitAddActivity activity;

    public VisitAddCallback(FollowRecordVisitAddActivity followRecordVisitAddActivity) {
        this.activity = followRecordVisitAddActivity;
    }

    @Override
    public void onFial(int i, String str) {
        this.activity.loadingDialog.dismiss();
        ToastUtil.show(str);
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.loadingDialog.dismiss();
        ToastUtil.show("跟进记录添加成功");
        this.activity.finish();
    }
}
