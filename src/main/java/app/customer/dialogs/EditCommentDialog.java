/*
 * A centred dialog that edits the remark of one follow record and saves it through Api. The caller
 * sets comment and customerId before the first show, because onCreate copies comment into the
 * field only once. Confirm closes the dialog and sends the record id, as a string, with the text.
 * On success it toasts and, when the dialog was built with a CustomerDetailActivity, resets that
 * screen to its first page and reloads its follow records. On failure it toasts the returned
 * message.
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
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.CustomerDetailActivity;

import java.util.Objects;

import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;

/**
 * 编辑跟进备注 dialog. customerId holds the id of the follow record being edited (the detail
 * screen's adapter passes the record's id); after saving, the detail screen reloads its records.
 */
public class EditCommentDialog extends Dialog {

    /**
     * Kept exactly as passed in, so the success callback can test it against
     * CustomerDetailActivity.
     */
    public final Context context;
    // 原备注
    public String comment;
    // 跟进记录id
    public int customerId;

    public EditText commentEdit;
    public View cancelView;
    public View confirmView;

    public EditCommentDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_comment_layout);
        commentEdit = (EditText) findViewById(R.id.et_comment);
        // comment is read only here, so changing it after the first show does not refresh the
        // field.
        commentEdit.setText(comment);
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
                // The dialog closes before the request returns, so a failed save is reported only
                // by the toast. The text is sent untrimmed and may be empty.
                dismiss();
                String text = commentEdit.getText().toString();
                new Api().saveCustomerFollowRecordComment(String.valueOf(customerId), text, new Api.Callback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.show("备注修改成功");
                        if (context instanceof CustomerDetailActivity) {
                            CustomerDetailActivity activity = (CustomerDetailActivity) context;
                            // Resetting pageIndex to 0 before loadFollowRecords(true) makes the
                            // list start again from the first page, so the edited record is loaded
                            // with its new remark.
                            activity.pageIndex = 0;
                            activity.loadFollowRecords(true);
                        }
                    }

                    @Override
                    public void onFial(int code, String msg) {
                        ToastUtil.show(msg);
                    }
                });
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
        // The 24 dp side padding gives the full-width window its margins.
        this.getWindow().getDecorView().setPadding(PermissionHelper.dp2px(24), 0, PermissionHelper.dp2px(24), 0);
        this.getWindow().setAttributes(params);
    }
}
