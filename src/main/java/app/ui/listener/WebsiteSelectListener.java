/*
 * Keeps the official-website filter on the new company search screen in step with the website
 * single-select view. A picked item becomes a Social condition requiring a website, and no
 * selection removes the condition.
 */
package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.widget.SingleSelectView;

public class WebsiteSelectListener implements SingleSelectView.SingleSelectListener {
    private final CompanySearchNewActivity activity;

    public WebsiteSelectListener(CompanySearchNewActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onSelectionChanged() {
        // A null item means nothing is chosen. The else branch then sets web to null, so an
        // earlier choice does not stay in the filter.
        SingleSelectView.SingleSelectItem selected = activity.webSelectView.getSelectItem();
        if (selected != null) {
            // The name label and the "have" condition are fixed. Only desc and value come from the
            // chosen item.
            FilterParamJsonDO.Social social = new FilterParamJsonDO.Social();
            social.name = "官网";
            social.condition = "have";
            social.desc = selected.desc;
            social.value = selected.value;
            activity.filterParamJson.web = social;
        } else {
            activity.filterParamJson.web = null;
        }
    }
}
