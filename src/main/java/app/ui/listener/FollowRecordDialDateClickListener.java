/*
 * Opens a date picker for the dial date on the add-follow-record screen, starting at the year,
 * month and day held in the activity's calendar. The chosen date goes to a DateSetListener built
 * on the same activity.
 */
package app.ui.listener;

import android.app.DatePickerDialog;
import android.view.View;

import com.solradex.tuoke.ui.FollowRecordDialAddActivity;

import java.util.Calendar;

public class FollowRecordDialDateClickListener implements android.view.View.OnClickListener {

    public final FollowRecordDialAddActivity dialAddActivity;

    public FollowRecordDialDateClickListener(FollowRecordDialAddActivity dialAddActivity) {
        this.dialAddActivity = dialAddActivity;
    }

    // 拨打日期
    @Override
    public void onClick(View v) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(dialAddActivity, new DateSetListener(dialAddActivity), dialAddActivity.calendar.get(Calendar.YEAR), dialAddActivity.calendar.get(Calendar.MONTH), dialAddActivity.calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
