/*
 * Formats the date chosen in the visit-date picker as year-month-day text, with a two-digit month
 * and day, and writes it into the activity's visitDateText.
 */
package app.ui.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.solradex.tuoke.ui.FollowRecordVisitAddActivity;

import app.base.helper.util.AccountUtils;

public class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final FollowRecordVisitAddActivity activity;

    public DatePickedListener(FollowRecordVisitAddActivity followRecordVisitAddActivity) {
        this.activity = followRecordVisitAddActivity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // The picker reports months starting from 0, so one is added here; for example, month
        // index 8 and day 3 become ...-09-03, with a zero padded in front of each single digit.
        int i4 = i2 + 1;
        String valueOf = String.valueOf(i4);
        if (i4 < 10) {
            valueOf = AccountUtils.concat("0", i4);
        }
        String valueOf2 = String.valueOf(i3);
        if (i3 < 10) {
            valueOf2 = AccountUtils.concat("0", i3);
        }
        String str = String.valueOf(i) + "-" + valueOf + "-" + valueOf2;
        this.activity.visitDateText.setText(str);
    }
}
