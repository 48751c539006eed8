/*
 * Saves the auto-dial daily call limit chosen in a spinner.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.solradex.tuoke.ui.AutoDialSetingActivity;

import app.common.base.util.ToastUtil;

/**
 * 自动拨号每日上限选择监听器
 */
public class AutoDialDayLimitListener implements AdapterView.OnItemSelectedListener {
    public final Integer[] dayLimits;

    public AutoDialDayLimitListener(AutoDialSetingActivity activity, Integer[] i) {
        dayLimits = i;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes dayLimits directly, so the array must list limits in the spinner's item
        // order; the value is stored under group "auto_dial", key "day_limit_call".
        ToastUtil.putValue("auto_dial", "day_limit_call", dayLimits[position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Only shows a toast; no limit is stored when the selection is cleared.
        ToastUtil.show("什么都没选");
    }
}
