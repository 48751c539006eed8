/*
 * Mirrors the weibo single-select view into filterParamJson.weibo. When an item is selected, it
 * builds a Social entry named "微博" with condition "have", copying the item's desc and value. When
 * nothing is selected, it sets the field to null.
 */
package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchActivity;
import com.solradex.tuoke.ui.widget.SingleSelectView;

public class WeiboFilterListener implements SingleSelectView.SingleSelectListener {

    public final CompanySearchActivity activity;

    public WeiboFilterListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        SingleSelectView.SingleSelectItem item = activity.weiboSelectView.getSelectItem();
        if (item != null) {
            // A new Social is built on every change, so an earlier stored entry is never modified
            // in place.
            FilterParamJsonDO.Social social = new FilterParamJsonDO.Social();
            social.name = "微博";
            social.condition = "have";
            social.desc = item.desc;
            social.value = item.value;
            activity.filterParamJson.weibo = social;
        } else {
            activity.filterParamJson.weibo = null;
        }
    }
}
