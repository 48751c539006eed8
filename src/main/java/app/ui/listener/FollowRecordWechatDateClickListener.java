/*
 * Opens a date picker for the WeChat add date on its follow-record screen, seeded from the
 * activity's calendar. Calendar.MONTH is zero-based, which matches what DatePickerDialog expects,
 * so it is passed through unchanged.
 */
package app.ui.listener;

import android.app.DatePickerDialog;
import android.view.View;

import com.solradex.tuoke.ui.FollowRecordWechatAddActivity;

import java.util.Calendar;

public class FollowRecordWechatDateClickListener implements View.OnClickListener {

    public final FollowRecordWechatAddActivity wechatAddActivity;

    public FollowRecordWechatDateClickListener(FollowRecordWechatAddActivity wechatAddActivity) {
        this.wechatAddActivity = wechatAddActivity;
    }

    // 微信添加日期
    @Override
    public void onClick(View v) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(wechatAddActivity, new FollowRecordWechatDateListener(wechatAddActivity), wechatAddActivity.calendar.get(Calendar.YEAR), wechatAddActivity.calendar.get(Calendar.MONTH), wechatAddActivity.calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
