package app.assist.core.prompt;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solradex.tuoke.R;

import ui.ViewBinder;

/**
 * The WeChat tools' prompt: a title, a message (or the hint of where to wait in WeChat) and
 * 取消 / a confirm button that closes the prompt and runs the action.
 */
public abstract class WxPromptDialog extends Dialog implements View.OnClickListener {

    public TextView titleView;
    public TextView contentView;
    public TextView confirmView;
    /** Writes the message into the content view when set (HintTextSetter). */
    public ViewBinder hint;

    public WxPromptDialog(Context context, String title, String content, String confirmText) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_wx_prompt);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        contentView = findViewById(R.id.content_tv);
        contentView.setText(content);
        confirmView = findViewById(R.id.tv_confirm);
        confirmView.setText(confirmText);
        confirmView.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (hint != null) {
            hint.setHintText(findViewById(R.id.ll_prompt));
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_confirm) {
            onConfirm();
        }
    }

    public abstract void onConfirm();
}
