/*
 * Opens a 24-hour time picker seeded with the hour and minute from the activity's calendar. The
 * chosen time goes to a FollowRecordTimeSetListener built on the same activity.
 */
package app.ui.listener;

import android.app.TimePickerDialog;
import android.view.View;

import com.solradex.tuoke.ui.FollowRecordTakeSeeAddActivity;

import java.util.Calendar;

public class FollowRecordTimePickerListener implements View.OnClickListener {
    public final FollowRecordTakeSeeAddActivity activity;
    public FollowRecordTimePickerListener(FollowRecordTakeSeeAddActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The final true selects 24-hour view, and the calendar's HOUR_OF_DAY (0 to 23) matches
        // that mode.
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                activity,
                new FollowRecordTimeSetListener(activity),
                activity.calendar.get(Calendar.HOUR_OF_DAY),
                activity.calendar.get(Calendar.MINUTE),
                true);
        timePickerDialog.show();
    }
}
