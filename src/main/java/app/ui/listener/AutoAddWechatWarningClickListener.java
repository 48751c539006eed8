/*
 * On click, shows a confirmation dialog warning that batch-adding WeChat contacts risks a ban.
 * Cancelling hands control to AutoAddWechatDialogListener, and confirming hands it to
 * AutoAddWechatConfirmListener; both are bound to the same activity.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.AutoAddWechatActivity;
import app.base.common.widget.dialog.ConfirmDialog;

public class AutoAddWechatWarningClickListener implements View.OnClickListener {
	public final AutoAddWechatActivity activity;

	public AutoAddWechatWarningClickListener(AutoAddWechatActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.title = "温馨提示";
		dialog.message = "因微信限制，批量添加微信有被封号的风险，建议每天添加数量不要太多。如被封号我们概不负责，请谨慎使用";
		dialog.negativeText = "暂时取消";
		dialog.negativeListener = new AutoAddWechatDialogListener(activity);
		dialog.positiveText = "确定使用";
		dialog.positiveListener = new AutoAddWechatConfirmListener(activity);

		// All text and listener fields are assigned before show(), so the dialog is built with
		// both buttons already wired.
		dialog.show();
	}
}
