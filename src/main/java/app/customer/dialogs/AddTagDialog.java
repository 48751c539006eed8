/*
 * A centred input dialog for a new tag name. onCreate, run on the first show, finds the text field
 * and both buttons. Cancel just closes. Confirm trims the text, refuses an empty result with a
 * toast and keeps the dialog open; otherwise it closes and passes the name to listener. show()
 * stretches the window to full width with a 24 dp inset on each side.
 */
package app.customer.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.solradex.tuoke.R;

import java.util.Objects;

import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;

/**
 * 新增标签 dialog: the name of a new tag is typed here and handed to listener on confirm.
 */
public class AddTagDialog extends Dialog {

    // 监听事件
    public TagTarget listener;

    /**
     * These views are null until onCreate has run, which is when the dialog is first shown.
     */
    public EditText tagNameEdit;
    public View cancelView;
    public View confirmView;

    public AddTagDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_tag_layout);
        tagNameEdit = (EditText) findViewById(R.id.et_tag_name);
        cancelView = findViewById(R.id.btn_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmView = findViewById(R.id.btn_confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means "  VIP " reaches the listener as "VIP", and a field holding only
                // spaces counts as empty.
                String tagName = tagNameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(tagName)) {
                    ToastUtil.show("请输入标签名称");
                    return;
                }
                // Dismissed only after the check, so a rejected entry leaves the dialog open for
                // correction.
                dismiss();
                if (listener != null) {
                    listener.onTagAdded(tagName);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(dialogWindow).getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Because the width is MATCH_PARENT, this 24 dp padding on the decor view is what leaves a
        // margin on both sides.
        this.getWindow().getDecorView().setPadding(PermissionHelper.dp2px(24), 0, PermissionHelper.dp2px(24), 0);
        this.getWindow().setAttributes(params);
    }

    public interface TagTarget {
        // 确定新增的标签名
        void onTagAdded(String tagName);
    }
}
