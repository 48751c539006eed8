/*
 * On click, passes the activity's self context and the phone field of its zhaopin record to
 * AccountUtils.callPhone.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.ZhaopinDetailActivity;

import app.base.helper.util.AccountUtils;

public class CallPhoneClickListener implements View.OnClickListener {

    public final ZhaopinDetailActivity activity;

    public CallPhoneClickListener(ZhaopinDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both values are read at click time, so the number is whatever zhaopin the activity holds
        // when tapped.
        AccountUtils.callPhone(activity.self, activity.zhaopin.phone);
    }
}
