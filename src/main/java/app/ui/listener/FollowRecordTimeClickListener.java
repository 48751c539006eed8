package app.ui.listener;

import android.app.TimePickerDialog;
import android.view.View;

import com.solradex.tuoke.ui.FollowRecordSmsAddActivity;

import java.util.Calendar;

public class FollowRecordTimeClickListener implements View.OnClickListener {
    public final FollowRecordSmsAddActivity activity;

    public FollowRecordTimeClickListener(FollowRecordSmsAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TimePickerDialog.OnTimeSetListener listener = new FollowRecordSmsTimeSetListener(this.activity);
        // The picker opens at the hour and minute already held in the activity's calendar, in
        // 24-hour mode. The chosen time is handled by FollowRecordSmsTimeSetListener.
        TimePickerDialog dialog = new TimePickerDialog(this.activity, listener,
                this.activity.calendar.get(Calendar.HOUR_OF_DAY), this.activity.calendar.get(Calendar.MINUTE),
                true);
        dialog.show();
    }
}
