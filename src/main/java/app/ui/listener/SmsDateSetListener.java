/*
 * Writes the date chosen in a date picker into the activity's dial date text as year-month-day,
 * with a two-digit month and day.
 */
package app.ui.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.base.helper.util.AccountUtils;
import com.solradex.tuoke.ui.FollowRecordSmsAddActivity;

public class SmsDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final FollowRecordSmsAddActivity activity;

    public SmsDateSetListener(FollowRecordSmsAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, so 1 is added before padding; e.g. month 2 and day 5
        // become 03 and 05.
        String str_month = String.valueOf(month + 1);
        if (month + 1 < 10) {
            str_month = AccountUtils.concat("0", (month + 1));
        }
        String str_day = String.valueOf(dayOfMonth);
        if (dayOfMonth < 10) {
            str_day = AccountUtils.concat("0", dayOfMonth);
        }
        activity.dialDateText.setText(String.valueOf(year) + "-" + str_month + "-" + str_day);
    }
}
