/*
 * Opens the device's SMS composer with the typed message, addressed to every non-empty phone in
 * the adapter list. An empty message only shows a toast and sends nothing.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.solradex.tuoke.ui.SendSMSActivity;

import java.util.List;

import app.common.base.util.ToastUtil;
import app.util.StringBuilderUtils;

public class SendSmsClickListener implements View.OnClickListener {

    public final SendSMSActivity activity;

    public SendSmsClickListener(SendSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.messageInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showMessage("请输入短信内容");
        } else {
            List<SendSMSActivity.PhoneEntity> phones = activity.adapter.dataList;
            StringBuilder contents = new StringBuilder();
            String phoneText;
            // Each number is followed by ";". For example, entries "111" and "222" produce the URI
            // "smsto:111;222;".
            for (SendSMSActivity.PhoneEntity phone : phones) {
                phoneText = phone.phone;
                // Blank entries are skipped so that no empty recipient is added.
                if (!TextUtils.isEmpty(phoneText)) {
                    contents.append(phoneText);
                    contents.append(";");
                }
            }
            // If no number qualifies, the URI is just "smsto:" and the composing app is left to
            // choose recipients.
            Intent intent = new Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse(StringBuilderUtils.newBuilder("smsto:").append(contents.toString()).toString())
            );
            // The "sms_body" extra carries the message text to the composing app. The text is not
            // sent directly from here.
            intent.putExtra("sms_body", content);
            activity.startActivity(intent);
        }
    }
}
