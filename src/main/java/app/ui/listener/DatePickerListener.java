/*
 * Writes the date picked in a DatePickerDialog into FollowRecordTakeSeeAddActivity's visitDateText
 * as year-month-day joined by dashes.
 */
package app.ui.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.helper.CommonHelper;

import com.solradex.tuoke.ui.FollowRecordTakeSeeAddActivity;

public class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final FollowRecordTakeSeeAddActivity activity;

    public DatePickerListener(FollowRecordTakeSeeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based
        month += 1;
        String m = String.valueOf(month);
        // Single-digit months and days get a leading zero, so a shifted month of 9 becomes "09"
        // while 11 stays "11". Days are padded the same way below.
        if (month < 10) {
            m = CommonHelper.concat("0", month);
        }
        String d = String.valueOf(dayOfMonth);
        if (dayOfMonth < 10) {
            d = CommonHelper.concat("0", dayOfMonth);
        }
        String sh = String.valueOf(year) + "-" + m + "-" + d;
        activity.visitDateText.setText(sh);
    }
}
