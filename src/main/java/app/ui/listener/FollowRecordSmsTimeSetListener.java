/*
 * Writes the time chosen in a time picker into the activity's dial time text as an hours:minutes
 * string with two-digit parts.
 */
package app.ui.listener;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.base.helper.util.AccountUtils;
import com.solradex.tuoke.ui.FollowRecordSmsAddActivity;

public class FollowRecordSmsTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final FollowRecordSmsAddActivity activity;

    public FollowRecordSmsTimeSetListener(FollowRecordSmsAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String t1 = String.valueOf(hourOfDay);
        // Hours and minutes below 10 get a "0" prefix, so a pick of 9 and 5 shows as 09:05, while
        // 14 and 30 stay as 14:30.
        if (hourOfDay < 10) {
            t1 = AccountUtils.concat("0", hourOfDay);
        }
        String t2 = String.valueOf(minute);
        if (minute < 10) {
            t2 = AccountUtils.concat("0", minute);
        }
        String selectTime = AccountUtils.join(t1, ":", t2);
        activity.dialTimeText.setText(selectTime);
    }
}
