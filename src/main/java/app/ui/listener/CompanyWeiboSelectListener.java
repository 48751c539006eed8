/*
 * Syncs the Weibo single-select view into the search filter's weibo field; each change builds a
 * new Social condition that carries the "have" condition and the selected item's desc and value.
 */
package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.widget.SingleSelectView;

public class CompanyWeiboSelectListener implements SingleSelectView.SingleSelectListener{
    public final CompanySearchNewActivity activity;

    public CompanyWeiboSelectListener(CompanySearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        SingleSelectView.SingleSelectItem item = activity.weiboSelectView.getSelectItem();

        // When nothing is selected, the weibo field is set to null so the filter no longer holds a
        // Weibo condition.
        if (item != null) {
            //有数据 设置
            FilterParamJsonDO.Social newItem = new FilterParamJsonDO.Social();
            newItem.name = "微博";
            newItem.condition = "have";
            newItem.desc = item.desc;
            newItem.value = item.value;
            activity.filterParamJson.weibo = newItem;
        } else {
            activity.filterParamJson.weibo = null;
        }
    }
}
