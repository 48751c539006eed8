/*
 * Opens a date picker on the SMS follow-record screen, starting at the year, month and day held in
 * the activity's calendar. The chosen date goes to a new SmsDateSetListener bound to the same
 * activity.
 */
package app.ui.listener;

import android.app.DatePickerDialog;
import android.view.View;

import com.solradex.tuoke.ui.FollowRecordSmsAddActivity;

import java.util.Calendar;

public class DatePickerClickListener implements View.OnClickListener {

    public final FollowRecordSmsAddActivity activity;

    public DatePickerClickListener(FollowRecordSmsAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(activity, new SmsDateSetListener(activity), activity.calendar.get(Calendar.YEAR),
                activity.calendar.get(Calendar.MONTH),
                activity.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
