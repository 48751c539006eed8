package app.base.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.solradex.tuoke.R;

/**
 * A title, a message and up to two buttons, configured through the public fields before show().
 * A button shows when its text is set; its listener gets this dialog (and dismisses it), a button
 * without a listener just closes the dialog.
 */
public class ConfirmDialog extends Dialog {

    public String title;
    public String message;
    public boolean cancelable;
    public String positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public String negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_confirm);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setCancelable(cancelable);
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        bind((TextView) findViewById(R.id.tv_positive), positiveText, positiveListener, BUTTON_POSITIVE);
        bind((TextView) findViewById(R.id.tv_negative), negativeText, negativeListener, BUTTON_NEGATIVE);
        findViewById(R.id.v_button_divider).setVisibility(
                positiveText != null && negativeText != null ? View.VISIBLE : View.GONE);
    }

    private void bind(TextView button, String text, final DialogInterface.OnClickListener listener, final int which) {
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    dismiss();
                } else {
                    listener.onClick(ConfirmDialog.this, which);
                }
            }
        });
    }
}
