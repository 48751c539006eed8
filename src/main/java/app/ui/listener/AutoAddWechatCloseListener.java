/*
 * Click handler that closes the AutoAddWechatActivity it holds by calling finish on it each time
 * the bound view is tapped.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.AutoAddWechatActivity;

public class AutoAddWechatCloseListener implements View.OnClickListener {
    public final AutoAddWechatActivity activity;

    public AutoAddWechatCloseListener(AutoAddWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
