/*
 * Opens a time picker for the WeChat add time, seeded with the activity calendar's HOUR_OF_DAY and
 * MINUTE. The chosen time goes to FollowRecordWechatTimeListener for the same activity.
 * HOUR_OF_DAY runs from 0 to 23, which matches the true is24HourView flag.
 */
package app.ui.listener;

import android.app.TimePickerDialog;
import android.view.View;

import com.solradex.tuoke.ui.FollowRecordWechatAddActivity;

import java.util.Calendar;

public class FollowRecordWechatTimeClickListener implements View.OnClickListener {

    public final FollowRecordWechatAddActivity wechatAddActivity;

    public FollowRecordWechatTimeClickListener(FollowRecordWechatAddActivity wechatAddActivity) {
        this.wechatAddActivity = wechatAddActivity;
    }

    // 微信添加时间
    @Override
    public void onClick(View v) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(wechatAddActivity, new FollowRecordWechatTimeListener(wechatAddActivity), wechatAddActivity.calendar.get(Calendar.HOUR_OF_DAY), wechatAddActivity.calendar.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }
}
