/*
 * Lets the user edit the prefix held by ContactManager in a centered dialog that is prefilled with
 * the current value, and reports the result to PrefixListener. Confirm passes the edited text to
 * onConfirm and cancel calls onCancel, each after closing the dialog. This dialog does not write
 * the prefix back to ContactManager itself.
 */
package app.customer.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.solradex.tuoke.R;
import com.solradex.tuoke.util.ContactManager;

import app.common.base.PermissionHelper;

import java.util.Objects;

/**
 * 通讯录前缀 dialog
 */

public class ContactPrefixDialog extends Dialog {

    // 监听事件
    public PrefixListener listener;

    // 输入框
    public EditText prefixEdit;
    // 取消
    public View cancelView;
    // 确定
    public View confirmView;

    public ContactPrefixDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contact_prefix_layout);

        prefixEdit = (EditText) findViewById(R.id.et_prefix);
        // Filled when onCreate runs, from the ContactManager singleton's current prefix.
        prefixEdit.setText(ContactManager.getInstance().getPrefix());
        cancelView = findViewById(R.id.btn_cancel);

        confirmView = findViewById(R.id.btn_confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dismiss();
                    // The text is passed as typed, without trimming, so an empty box gives an
                    // empty string to onConfirm.
                    String prefixStr = prefixEdit.getText().toString();
                    listener.onConfirm(prefixStr);
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, the cancel button leaves the dialog open.
                if (listener != null) {
                    dismiss();
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(dialogWindow).getAttributes();
        // Unlike the bottom menus, this dialog is centered and uses the MyDialog theme.
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置 padding
        this.getWindow().getDecorView().setPadding(PermissionHelper.dp2px(24), 0, PermissionHelper.dp2px(24), 0);
        // The decor view gets 24 dp of horizontal padding on each side, converted by
        // PermissionHelper.dp2px, so the full-width window shows its content inset from the screen
        // edges.
        this.getWindow().setAttributes(params);
    }

    /**
     * Callbacks for the two buttons. Each is called only after dismiss(), and only when listener
     * is set.
     */
    public interface PrefixListener {
        // 确定
        void onConfirm(String prefixStr);
        // 取消
        void onCancel();
    }
}
