/*
 * Opens a 24-hour time picker for the dial time on the add-follow-record screen, seeded with the
 * hour and minute from the activity's calendar. The chosen time is handed to a TimeSetListener
 * bound to that activity.
 */
package app.ui.listener;

import android.app.TimePickerDialog;
import android.view.View;

import com.solradex.tuoke.ui.FollowRecordDialAddActivity;

import java.util.Calendar;

public class FollowRecordDialTimeClickListener implements View.OnClickListener {

    public final FollowRecordDialAddActivity dialAddActivity;

    public FollowRecordDialTimeClickListener(FollowRecordDialAddActivity dialAddActivity) {
        this.dialAddActivity = dialAddActivity;
    }

    // 拨打时间
    @Override
    public void onClick(View view) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(dialAddActivity, new TimeSetListener(dialAddActivity), dialAddActivity.calendar.get(Calendar.HOUR_OF_DAY), dialAddActivity.calendar.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }
}
