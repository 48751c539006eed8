/*
 * Handles the select-all check box on the company search result screen. Every row in the adapter's
 * list is set to the box's state, the list is redrawn, and a toast reports the count.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.solradex.tuoke.api.CompanyDO;
import com.solradex.tuoke.ui.CompanySearchResultNewActivity;

import app.common.base.util.ToastUtil;

public class CompanyResultCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CompanySearchResultNewActivity activity;

    public CompanyResultCheckListener(CompanySearchResultNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int count = 0;
        for (CompanyDO a : this.activity.adapter.dataList) {
            a.isSelect = isChecked;
            // count ends equal to the list size. For five rows, checking shows 选择了 5 条数据.
            count++;
        }
        this.activity.adapter.notifyDataSetChanged();

        // Unchecking clears every row without a toast.
        if (isChecked) {
            ToastUtil.show("选择了 " + count + " 条数据");
        }
    }
}
