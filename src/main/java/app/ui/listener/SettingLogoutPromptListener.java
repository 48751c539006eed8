/*
 * Asks the user to confirm before logging out, by showing a confirm dialog whose buttons lead to
 * the logout or dismiss listeners.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SettingActivity;

import app.base.common.widget.dialog.ConfirmDialog;

/**
 * 退出登录按钮监听器，弹出二次询问对话框
 */
public class SettingLogoutPromptListener implements View.OnClickListener {
    public final SettingActivity activity;
    public SettingLogoutPromptListener(SettingActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        SettingActivity a = activity;
        int code = SettingActivity.defaultCode;
        ConfirmDialog confirmDialog = new ConfirmDialog(a.activity);
        confirmDialog.title = "退出登录";
        confirmDialog.message = "您确定要退出登录吗？";
        confirmDialog.positiveText = "确定";
        // Logging out happens only in SettingLogoutListener after the user confirms; this click by
        // itself changes nothing.
        confirmDialog.positiveListener = new SettingLogoutListener(a);
        confirmDialog.negativeText = "取消";
        confirmDialog.negativeListener = new SettingDialogDismissListener(a);
        // Every field is set before show(), so the dialog opens with them.
        confirmDialog.show();
    }
}
