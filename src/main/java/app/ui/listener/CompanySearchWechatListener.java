/*
 * Keeps the WeChat official-account condition of the company search filter in step with its
 * single-select view. A selection becomes a "have" social condition carrying the item's desc and
 * value, and no selection clears the condition.
 */
package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchActivity;
import com.solradex.tuoke.ui.widget.SingleSelectView;

/**
 * 微信选择
 */

public class CompanySearchWechatListener implements SingleSelectView.SingleSelectListener {

    public final CompanySearchActivity activity;

    public CompanySearchWechatListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        // The current item is read from the view on each change rather than from arguments, since
        // the listener interface passes none.
        SingleSelectView.SingleSelectItem selectItem = activity.wechatSelectView.getSelectItem();
        if (selectItem != null) {
            FilterParamJsonDO.Social social = new FilterParamJsonDO.Social();
            social.name = "微信公众号";
            social.condition = "have";
            social.desc = selectItem.desc;
            social.value = selectItem.value;
            activity.filterParamJson.wechat = social;
        } else {
            activity.filterParamJson.wechat = null;
        }
    }
}
