/*
 * Click handler that closes the SendSMSActivity it holds by calling finish on it each time the
 * bound view is tapped.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SendSMSActivity;

public class SendSmsCloseListener implements View.OnClickListener {

    public final SendSMSActivity activity;

    public SendSmsCloseListener(SendSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
