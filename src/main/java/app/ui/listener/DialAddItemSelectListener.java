/*
 * Turns the follow type chosen in a spinner into the activity's selectedValue.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.solradex.tuoke.ui.FollowRecordDialAddActivity;

/**
 * 跟进类型选择监听器
 */
public class DialAddItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final FollowRecordDialAddActivity activity;

    public DialAddItemSelectListener(FollowRecordDialAddActivity a) {
        activity = a;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The label at position is looked up in spinnerMap, so the adapter's labels must be the
        // map's keys for selectedValue to be filled.
        String s = activity.arrayAdapter.getItem(position);
        activity.selectedValue = activity.spinnerMap.get(s);
    }

    /**
     * Clearing the selection keeps the last selectedValue.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
