/*
 * Writes the picked time into the activity's dial time field as hour and minute, each padded to
 * two digits.
 */
package app.ui.listener;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.solradex.tuoke.ui.FollowRecordDialAddActivity;
import app.base.helper.util.AccountUtils;

public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final FollowRecordDialAddActivity activity;
    public TimeSetListener(FollowRecordDialAddActivity activity){
        this.activity = activity;
    }
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String hour = String.valueOf(hourOfDay);
        // Values below 10 go through prefixWith with "0", so hour 9 and minute 5 become "09" and
        // "05", while 14 and 30 are used as they are; the parts are then passed with ":" to
        // AccountUtils.joinParts.
        if (hourOfDay<10) hour = AccountUtils.prefixWith("0",hourOfDay);
        String min = String.valueOf(minute);
        if (minute<10) min = AccountUtils.prefixWith("0",minute);
        String timeText = AccountUtils.joinParts(hour,":",min);
        activity.dialTimeText.setText(timeText);
    }
}
