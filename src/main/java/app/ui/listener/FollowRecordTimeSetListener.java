/*
 * Time-picker callback that writes the chosen time into the activity's visitTimeText as a
 * zero-padded hour:minute string.
 */
package app.ui.listener;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.solradex.tuoke.ui.FollowRecordTakeSeeAddActivity;

import app.util.StringBuilderUtils;

public class FollowRecordTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final FollowRecordTakeSeeAddActivity activity;

    public FollowRecordTimeSetListener(FollowRecordTakeSeeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String hourTemp = String.valueOf(hourOfDay);
        // Values below 10 get a leading zero. For example, 9 and 5 become "09:05", while 14 and 30
        // stay "14:30".
        if (hourOfDay < 10) {
            hourTemp = StringBuilderUtils.concat("0", hourOfDay);
        }
        String minuteTemp = String.valueOf(minute);
        if (minute < 10) {
            minuteTemp = StringBuilderUtils.concat("0", minute);
        }
        String hourAndMinute = StringBuilderUtils.concat(hourTemp, ":", minuteTemp);
        activity.visitTimeText.setText(hourAndMinute);
    }
}
