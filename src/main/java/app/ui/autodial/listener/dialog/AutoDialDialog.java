/*
 * Shows a centered, full-width dialog with a name field and two buttons. Confirm trims the input
 * and refuses an empty name with a toast, keeping the dialog open. Otherwise the dialog closes and
 * the name goes to the listener. Cancel closes the dialog and then tells the listener. The
 * listener is optional, and its default methods let an implementation choose which callback name
 * to override.
 */
package app.ui.autodial.listener.dialog;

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

import app.common.base.util.ToastUtil;

/**
 * Asks for the name of a new dial task; confirming hands the name to the listener, which creates
 * the task.
 */
public class AutoDialDialog extends Dialog {

    /**
     * Set by the caller before the buttons are used; when it is null, both buttons only close the
     * dialog.
     */
    public DialTaskListener listener;

    public EditText nameEdit;
    public View cancelView;
    public View confirmView;

    public AutoDialDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up only after setContentView, since findViewById searches the
        // layout inflated here.
        setContentView(R.layout.dialog_auto_dial_layout);
        nameEdit = findViewById(R.id.et_task_name);
        cancelView = findViewById(R.id.btn_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirmView = findViewById(R.id.btn_confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input of only spaces counts as empty, and a name typed as " A "
                // arrives as "A".
                String name = nameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请输入任务名称");
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onConfirm(name);
                }
            }
        });
    }

    @Override
    public void show() {
        // The window attributes are changed after super.show(), which runs onCreate on the first
        // show, so the centered full-width layout is applied to the shown window on every show.
        super.show();
        Window window = Objects.requireNonNull(getWindow());
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * The dialog calls onConfirm / onCancel; the other names forward down the chain, so an
     * implementation overrides whichever name it uses.
     */
    public interface DialTaskListener {
        /**
         * Each default hands the name to the next, ending in onTaskCreate, which does nothing.
         * Overriding any one method stops the chain there, so an implementation that overrides
         * onConfirm never reaches its own onTaskCreate unless it calls it.
         */
        default void onConfirm(String taskName) {
            onTaskNamed(taskName);
        }

        default void onTaskNamed(String taskName) {
            onTaskNameEntered(taskName);
        }

        default void onTaskNameEntered(String taskName) {
            onTaskCreate(taskName);
        }

        default void onTaskCreate(String taskName) {
        }

        /**
         * onCancel forwards to onCancelled, which is empty, so a listener that overrides neither
         * does nothing on cancel.
         */
        default void onCancel() {
            onCancelled();
        }

        default void onCancelled() {
        }
    }
}
