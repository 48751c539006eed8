/*
 * Spinner handler on the auto-dial settings screen that saves the chosen interval through
 * ToastUtil.putPreference, under the "auto_dial" group and the "time_interval" key.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import app.common.base.util.ToastUtil;

import com.solradex.tuoke.ui.AutoDialSetingActivity;

public class TimeIntervalSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

    public final Integer[] intervals;

    public TimeIntervalSelectedListener(AutoDialSetingActivity autoDialSetingActivity, final Integer[] intervals) {
        this.intervals = intervals;
    }

    // 时间间隔选择
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes intervals directly, so the array must follow the spinner's item order,
        // e.g. position 2 stores intervals[2].
        ToastUtil.putPreference("auto_dial", "time_interval", intervals[position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        ToastUtil.show("什么都没选");
    }
}
