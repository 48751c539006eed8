/*
 * Closes the file-import screen's loading dialog when adding the parsed numbers to the contacts
 * finishes, then reports the result: the failure text, or a fixed success message.
 */
package app.ui.listener;

import app.helper.ui.toast.MainThreadPoster;
import app.helper.ui.toast.ToastRunnable;
import app.common.base.util.ToastUtil;
import com.solradex.tuoke.ui.ExcelReceiveActivity;
import com.solradex.tuoke.util.ContactManager;

public class ContactImportListener implements ContactManager.AddContactCallback {
    private final ExcelReceiveActivity activity;

    public ContactImportListener(ExcelReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String msg) {
        this.activity.loadingDialog.dismiss();
        MainThreadPoster poster = MainThreadPoster.getInstance();
        // The failure text goes as a ToastRunnable onto MainThreadPoster's handler instead of
        // being shown directly. Success uses ToastUtil.showSuccess.
        poster.handler.post(new ToastRunnable(poster, msg, 0));
    }

    @Override
    public void onSuccess() {
        this.activity.loadingDialog.dismiss();
        ToastUtil.showSuccess("导入通讯录成功");
    }
}
