/*
 * Applies the select-all checkbox to the adapter's whole dataList. Every OperatorsDO gets the new
 * checked state, the list is refreshed, and the label shows the row count while checked.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.solradex.tuoke.api.OperatorsDO;
import com.solradex.tuoke.ui.MobileSearchDetaiNewActivity;

import app.util.StringBuilderUtils;

public class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final MobileSearchDetaiNewActivity activity;

    public SelectAllCheckListener(MobileSearchDetaiNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MobileSearchDetaiNewActivity.ListAdapter adapter = activity.adapter;

        // Every row takes the same state, which overrides any rows the user ticked individually.
        for (OperatorsDO operatorsDO : adapter.dataList) {
            operatorsDO.isChecked = isChecked;
        }

        adapter.notifyDataSetChanged();

        if (isChecked) {
            // With 12 rows, the checked label reads "全选(12)". Unchecking restores plain "全选".
            activity.selectAllText.setText(StringBuilderUtils.newBuilder("全选(").append(activity.adapter.dataList.size()).append(")").toString());
        } else {
            activity.selectAllText.setText("全选");
        }
    }
}
