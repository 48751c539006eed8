/*
 * Select-all checkbox handler for the company search results. It sets every item in the adapter's
 * data list to the checkbox state, then refreshes the list.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import app.common.base.util.ToastUtil;

import com.solradex.tuoke.api.CompanyDO;
import com.solradex.tuoke.ui.CompanySearchResultActivity;

public class LegacyCompanyResultSelectAllCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final CompanySearchResultActivity companyResultActivity;

    public LegacyCompanyResultSelectAllCheckListener(CompanySearchResultActivity activity) {
        this.companyResultActivity = activity;
    }

    // 全选
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = 0;
        for (CompanyDO item : companyResultActivity.adapter.dataList) {
            item.isSelect = isChecked;
            i++;
        }
        companyResultActivity.adapter.notifyDataSetChanged();
        if (isChecked) {
            // i counts every item, so checking with 30 rows shows the toast "选择了 30 条数据".
            // Unchecking deselects every item without a toast.
            ToastUtil.show("选择了 " + i + " 条数据");
        }
    }

}
