/*
 * Checks, on a tap, that the user may use VIP features and that the message and the maximum send
 * count are filled in. It then shows a confirmation dialog warning of the account-ban risk. Only
 * the positive button starts the flow through AddFriendHelper; AutoQunfaWarningCancelListener
 * handles the negative one.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.solradex.tuoke.ui.AutoQunfaWechatActivity;

import app.base.common.widget.dialog.ConfirmDialog;
import app.common.base.util.ToastUtil;
import app.customer.dialogs.VipDialog;
import app.phone.UserInfoManager;
import app.res.ids.AddFriendHelper;

/**
 * 群发: a VIP checks the message and the count, is warned about the ban risk, and on confirm
 * WeChat opens.
 */
public class AutoQunfaTipClickListener implements View.OnClickListener {

    public final AutoQunfaWechatActivity activity;

    public AutoQunfaTipClickListener(AutoQunfaWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A user without VIP access gets the VipDialog, and none of the input checks run.
        if (!UserInfoManager.getInstance().canUseVipFeature()) {
            new VipDialog(activity).show();
            return;
        }
        String message = activity.sendMessageInput.getText().toString().trim();
        String count = activity.maxSendCountInput.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            ToastUtil.show("请输入群发内容");
            return;
        }
        // The isEmpty test comes first because isDigitsOnly accepts "", which would reach parseInt
        // and throw. "", "1a" and "0" are refused with the same toast, and "5" passes. The value
        // stays in the input and is not kept here.
        if (count.isEmpty() || !TextUtils.isDigitsOnly(count) || Integer.parseInt(count) <= 0) {
            ToastUtil.show("请输入最多发送人数");
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.title = "温馨提示";
        dialog.message = "因微信限制，批量群发消息有被封号的风险，建议每天群发数量不要太多。如被封号我们概不负责，请谨慎使用";
        dialog.negativeText = "暂时取消";
        dialog.negativeListener = new AutoQunfaWarningCancelListener(activity);
        dialog.positiveText = "确定使用";
        dialog.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // The confirmation is dismissed first, and then the flow starts with the activity
                // as its context.
                d.dismiss();
                AddFriendHelper.start(activity);
            }
        };
        dialog.show();
    }
}
