/*
 * Switches the dialing screen between automatic and manual dialing. Turning automatic on needs VIP
 * access; it then posts message 33 to the activity's timer handler, clears the dialing flag of
 * every record and restarts the screen. Turning it off removes any pending message 33 and stops
 * dialing.
 */
package app.ui.autodial.listener;

import android.widget.CompoundButton;

import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.ui.autodial.DialingActivity;

import app.customer.dialogs.VipDialog;
import app.phone.UserInfoManager;

public class DialModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DialingActivity activity;

    public DialModeSwitchListener(DialingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // A user without VIP access sees the VIP dialog, and the switch goes back to manual.
            if (!UserInfoManager.getInstance().canUseVipFeature()) {
                VipDialog vipDialog = new VipDialog(activity.context);
                vipDialog.show();
                // Unchecking here calls this listener again with false, which also removes message
                // 33 and stops dialing.
                buttonView.setChecked(false);
                return;
            }
            activity.timer.handler.sendEmptyMessage(33);
            activity.manualDial = false;
            for (DialRecordEntity record : activity.listAdapter.dataList) {
                // The flags are reset so no row still shows as dialing when automatic mode starts
                // over.
                record.isDialing = false;
            }
            activity.listAdapter.notifyDataSetChanged();
            activity.onRestart();
        } else {
            activity.timer.handler.removeMessages(33);
            activity.stopDialing();
        }
    }
}
