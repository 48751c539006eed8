/*
 * Formats a time chosen in the material date-time picker as hours and minutes and writes it into
 * ZanCommentFragment. The isStartTime flag, fixed at construction, decides whether the start or
 * the end time text view receives it.
 */
package app.fragment.callback;

import com.lib.accessibility.fragment.ZanCommentFragment;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.base.helper.util.AccountUtils;

public class ZanCommentTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final ZanCommentFragment fragment;
    public final boolean isStartTime;

    public ZanCommentTimeListener(ZanCommentFragment fragment, boolean isStartTime) {
        this.fragment = fragment;
        this.isStartTime = isStartTime;
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        String hourS, minuteS;
        // Values from 10 up go through String.valueOf, and smaller ones are joined after a leading
        // "0" by AccountUtils.concat, giving two-digit fields such as 09:05 for 9 and 5. The
        // seconds argument is ignored.
        if (hourOfDay < 10) {
            hourS = AccountUtils.concat("0", hourOfDay);
        } else {
            hourS = String.valueOf(hourOfDay);
        }
        if (minute < 10) {
            minuteS = AccountUtils.concat("0", minute);
        } else {
            minuteS = String.valueOf(minute);
        }
        if (isStartTime) {
            fragment.startTimeText.setText(String.format("%s:%s", hourS,minuteS));
        } else {
            fragment.endTimeText.setText(String.format("%s:%s", hourS,minuteS));
        }
    }
}
