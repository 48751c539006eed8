package app.base.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solradex.tuoke.R;

/**
 * A spinner with a one-line label, shown while a request or an export runs.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialog);
        // inflated here so the label can be set before the first show()
        setContentView(R.layout.dialog_loading);
        messageView = findViewById(R.id.tv_message);
        setCanceledOnTouchOutside(false);
    }

    /** The label under the spinner; an empty one is hidden. Works while showing too. */
    public void setMessage(String msg) {
        messageView.setText(msg);
        messageView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    public void show(String msg) {
        setMessage(msg);
        show();
    }

    public void showMessage(String msg) {
        show(msg);
    }

    public void showLoading(String msg) {
        show(msg);
    }
}
