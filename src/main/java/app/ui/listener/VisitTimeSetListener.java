package app.ui.listener;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.solradex.tuoke.ui.FollowRecordVisitAddActivity;

/**
 * Writes the picked visit time into the visit form's visitTimeText.
 */
public class VisitTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final FollowRecordVisitAddActivity visitAddActivity;

    public VisitTimeSetListener(FollowRecordVisitAddActivity activity) {
        this.visitAddActivity = activity;
    }

    /**
     * Called when the user is done setting a new time and the dialog has
     * closed.
     *
     * @param view      the view associated with this listener
     * @param hourOfDay the hour that was set
     * @param minute    the minute that was set
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Both fields are zero-padded so the text is always HH:mm, e.g. 9 and 5 give "09:05" while
        // 14 and 30 give "14:30".
        String hour = String.valueOf(hourOfDay);
        if(hourOfDay < 10) {
            hour = "0" + hourOfDay;
        }
        String min = String.valueOf(minute);
        if(minute < 10) {
            min = "0" + minute;
        }
        visitAddActivity.visitTimeText.setText(hour +":"+    min);
    }
}
