/*
 * Writes the date picked in the dialog into the activity's dial date field as year-month-day, with
 * the month and day padded to two digits.
 */
package app.ui.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.solradex.tuoke.ui.FollowRecordDialAddActivity;
import app.base.helper.util.AccountUtils;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final FollowRecordDialAddActivity activity;
    public DateSetListener(FollowRecordDialAddActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months start at 0, hence the +1; values below 10 get a "0" through
        // prefixWith, so monthOfYear 2 becomes "03" and dayOfMonth 7 becomes "07".
        String month = String.valueOf(monthOfYear+1);
        if (monthOfYear+1<10) month = AccountUtils.prefixWith("0",monthOfYear+1);
        String day = String.valueOf(dayOfMonth);
        if (dayOfMonth<10) day = AccountUtils.prefixWith("0",dayOfMonth);
        String dateText = year+"-"+month+"-"+day;
        activity.dialDateText.setText(dateText);
    }
}
