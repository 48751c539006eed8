/*
 * On submit, builds an SMS follow-up from the form's date, time, comment and message body and
 * sends it with addCustomerSmsFollowRecord. FollowRecordSmsAddCallback handles the reply.
 */
package app.ui.listener;

import android.view.View;

import app.base.helper.util.AccountUtils;
import com.solradex.tuoke.ui.FollowRecordSmsAddActivity;

public class SmsFollowRecordClickListener implements View.OnClickListener {
    private final FollowRecordSmsAddActivity activity;

    public SmsFollowRecordClickListener(FollowRecordSmsAddActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        FollowRecordSmsAddActivity act = this.activity;
        // The date text, a space, the time text and a fixed ":00" seconds part are passed to
        // joinDateTime in that order.
        String dateStr = AccountUtils.joinDateTime(act.dialDateText.getText().toString(), " ",
            act.dialTimeText.getText().toString(), ":00");
        String comment = act.commentEdit.getText().toString();
        String smsBody = act.smsBodyEdit.getText().toString();
        // The customer id is sent as a string. The loading dialog handed to getApi is the one the
        // callback later dismisses.
        AccountUtils.getApi(act.loadingDialog).addCustomerSmsFollowRecord(
            String.valueOf(act.customerId), dateStr, comment, smsBody,
            new FollowRecordSmsAddCallback(act));
    }
}
