package app.ui.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.solradex.tuoke.ui.FollowRecordWechatAddActivity;

/**
 * Date picked for a WeChat follow record, shown as yyyy-MM-dd.
 */
public class FollowRecordWechatDateListener implements DatePickerDialog.OnDateSetListener {
    public final FollowRecordWechatAddActivity activity;

    public FollowRecordWechatDateListener(FollowRecordWechatAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String strMonth = month + 1 < 10 ? "0" + (month + 1) : String.valueOf(month + 1);
        String strDay = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
        activity.dialDateText.setText(year + "-" + strMonth + "-" + strDay);
    }
}
