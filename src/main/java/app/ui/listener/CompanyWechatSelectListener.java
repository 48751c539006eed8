/*
 * Syncs the WeChat official-account single-select view into the search filter's wechat field,
 * building a Social condition with a fixed name, the "have" condition, and the selected item's
 * desc and value.
 */
package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.widget.SingleSelectView;

public class CompanyWechatSelectListener implements SingleSelectView.SingleSelectListener{
    public final CompanySearchNewActivity activity;

    public CompanyWechatSelectListener(CompanySearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        SingleSelectView.SingleSelectItem item2 = activity.wechatSelectView.getSelectItem();

        // When nothing is selected, the wechat field is set to null so the filter drops that
        // condition.
        if (item2 != null) {
            //有数据 设置
            FilterParamJsonDO.Social newItem = new FilterParamJsonDO.Social();
            newItem.name = "微信公众号";
            newItem.condition = "have";
            newItem.desc = item2.desc;
            newItem.value = item2.value;
            activity.filterParamJson.wechat = newItem;
        } else {
            activity.filterParamJson.wechat = null;
        }
    }
}
