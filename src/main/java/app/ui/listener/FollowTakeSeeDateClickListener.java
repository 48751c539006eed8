/*
 * Opens a date picker set to the year, month and day held in the activity's calendar; a
 * DatePickerListener for that activity receives the chosen date.
 */
package app.ui.listener;

import android.app.DatePickerDialog;
import android.view.View;

import com.solradex.tuoke.ui.FollowRecordTakeSeeAddActivity;

import java.util.Calendar;

public class FollowTakeSeeDateClickListener implements View.OnClickListener{
    public final FollowRecordTakeSeeAddActivity activity;

    public FollowTakeSeeDateClickListener(FollowRecordTakeSeeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the value is passed on
        // without adjustment.
        DatePickerDialog picker = new DatePickerDialog(activity,
                new DatePickerListener(activity), activity.calendar.get(Calendar.YEAR),
                activity.calendar.get(Calendar.MONTH), activity.calendar.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }
}
