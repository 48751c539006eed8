/*
 * Handles the reply to adding an SMS follow-up record. The loading dialog closes either way. A
 * failure shows the server message and keeps the form open. A success confirms the new record and
 * finishes the activity.
 */
package app.ui.listener;

import app.common.base.util.ToastUtil;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.FollowRecordSmsAddActivity;

public class FollowRecordSmsAddCallback implements Api.Callback<Object> {
    final FollowRecordSmsAddActivity activity;

    public FollowRecordSmsAddCallback(FollowRecordSmsAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFial(int i, String str) {
        this.activity.loadingDialog.dismiss();
        ToastUtil.showToast(str);
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.loadingDialog.dismiss();
        ToastUtil.showToast("跟进记录添加成功");
        // finish runs after the confirmation toast, so the form closes only when the record was
        // accepted.
        this.activity.finish();
    }
}
