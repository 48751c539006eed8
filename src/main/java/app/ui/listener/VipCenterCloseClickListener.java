/*
 * Closes the VIP center screen when clicked by calling finish on the held activity, with nothing
 * else done first.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.VipCenterActivity;

public class VipCenterCloseClickListener implements View.OnClickListener {
    private final VipCenterActivity activity;

    public VipCenterCloseClickListener(VipCenterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
