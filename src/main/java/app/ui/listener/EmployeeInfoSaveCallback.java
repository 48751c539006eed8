/*
 * Handles the reply to saving a sub-employee's details. The loading dialog closes either way. A
 * failure shows the server message and keeps the screen open. A success confirms the save and
 * finishes the activity.
 */
package app.ui.listener;

import app.common.base.util.ToastUtil;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.ManagerEmployeeInfoActivity;

public class EmployeeInfoSaveCallback implements Api.Callback<Object> {
    private final ManagerEmployeeInfoActivity activity;

    public EmployeeInfoSaveCallback(ManagerEmployeeInfoActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onFial(int code, String msg) {
        this.activity.loadingDialog.dismiss();
        ToastUtil.showToast(msg);
    }

    @Override
    public void onSuccess(Object data) {
        this.activity.loadingDialog.dismiss();
        ToastUtil.showToast("信息保存成功");
        // finish comes after the toast, so the message is shown whatever screen comes next.
        this.activity.finish();
    }
}
