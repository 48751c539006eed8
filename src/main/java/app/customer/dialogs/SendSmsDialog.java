/*
 * Collects an SMS text for the number in phone and sends it only after the SEND_SMS permission is
 * granted. The caller sets phone and, if wanted, listener before show(), because onCreate copies
 * phone into phoneView once and the send click reads both fields at click time. A send click
 * checks the number first, then the text. It then closes the dialog and builds an SmsSender. Which
 * of the sender's two permission methods runs depends on the PermissionHelper outcome, and
 * listener hears onSmsSent only on the granted path.
 */
package app.customer.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solradex.tuoke.R;

import java.util.Objects;

import app.common.base.PermissionHelper;
import app.common.base.permission.PermissionCallback;
import app.common.base.util.ToastUtil;
import app.phone.CallHelper;
import app.phone.SmsSender;

/**
 * 发送短信 dialog: the message is typed here and sent to phone through SmsSender once SEND_SMS is
 * granted; listener then hears what was sent (the customer detail records it as a follow record).
 */
public class SendSmsDialog extends Dialog {

    /**
     * Kept apart from getContext() because the send path casts it to Activity for SmsSender and
     * PermissionHelper, so the dialog must be built with an Activity.
     */
    public final Context context;
    // 接收号码
    public String phone;
    // 监听事件
    public SmsTarget listener;

    public TextView phoneView;
    public EditText contentEdit;
    public View cancelView;
    public View sendView;

    public SendSmsDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_sms_layout);

        phoneView = (TextView) findViewById(R.id.tv_phone);
        phoneView.setText(phone);
        contentEdit = (EditText) findViewById(R.id.et_sms_content);
        cancelView = findViewById(R.id.btn_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sendView = findViewById(R.id.btn_send);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before the checks so that a missing number is reported first even when the
                // text is also empty; content is final so the permission callback below can use
                // it.
                final String content = contentEdit.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("客户没有电话号码");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入短信内容");
                    return;
                }
                // The dialog closes before the permission request, so the system permission prompt
                // is not stacked over it.
                dismiss();
                final SmsSender sender = new SmsSender(CallHelper.getInstance(), (Activity) context, phone, content);
                PermissionHelper.requestPermissions((Activity) context, new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        sender.onPermissionGranted();
                        ToastUtil.show("短信已发送");
                        if (listener != null) {
                            listener.onSmsSent(phone, content);
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        sender.onPermissionDenied();
                    }
                }, Manifest.permission.SEND_SMS);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        // show() is overridden so these window attributes are applied after super.show() has set
        // up the window; the dialog then spans the screen width with 24 dp padding on each side.
        WindowManager.LayoutParams params = Objects.requireNonNull(dialogWindow).getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().getDecorView().setPadding(PermissionHelper.dp2px(24), 0, PermissionHelper.dp2px(24), 0);
        this.getWindow().setAttributes(params);
    }

    public interface SmsTarget {
        // 短信已发出
        void onSmsSent(String phone, String content);
    }
}
