package app.ui.listener;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.solradex.tuoke.ui.FollowRecordWechatAddActivity;

/**
 * Time picked for a WeChat follow record, shown as HH:mm.
 */
public class FollowRecordWechatTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final FollowRecordWechatAddActivity activity;

    public FollowRecordWechatTimeListener(FollowRecordWechatAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String hour = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
        String min = minute < 10 ? "0" + minute : String.valueOf(minute);
        activity.dialTimeText.setText(hour + ":" + min);
    }
}
