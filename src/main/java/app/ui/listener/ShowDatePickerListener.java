/*
 * On click, shows a DatePickerDialog preset to the year, month and day held in the activity's
 * calendar. A DatePickedListener for the same activity handles the chosen date.
 */
package app.ui.listener;

import android.app.DatePickerDialog;
import android.view.View;

import com.solradex.tuoke.ui.FollowRecordVisitAddActivity;

import java.util.Calendar;

public class ShowDatePickerListener implements View.OnClickListener {

    public final FollowRecordVisitAddActivity activity;

    public ShowDatePickerListener(FollowRecordVisitAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int screenId = FollowRecordVisitAddActivity.DEFAULT_ID;
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the month is
        // passed without adjustment.
        new DatePickerDialog(
                activity,
                new DatePickedListener(activity),
                activity.calendar.get(Calendar.YEAR),
                activity.calendar.get(Calendar.MONTH),
                activity.calendar.get(Calendar.DAY_OF_MONTH)
        ).show();
    }
}
