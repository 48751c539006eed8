/*
 * Keeps the app filter on the new company search screen in step with the app single-select view. A
 * picked item becomes a Social condition requiring an app, and no selection removes the condition.
 */
package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.widget.SingleSelectView;

public class AppSelectListener implements SingleSelectView.SingleSelectListener {
    private final CompanySearchNewActivity activity;

    public AppSelectListener(CompanySearchNewActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onSelectionChanged() {
        // A null item means nothing is chosen. The else branch then sets app to null, so an
        // earlier choice does not stay in the filter.
        SingleSelectView.SingleSelectItem selected = activity.appSelectView.getSelectItem();
        if (selected != null) {
            // The name label and the "have" condition are fixed. Only desc and value come from the
            // chosen item.
            FilterParamJsonDO.Social social = new FilterParamJsonDO.Social();
            social.name = "APP";
            social.condition = "have";
            social.desc = selected.desc;
            social.value = selected.value;
            activity.filterParamJson.app = social;
        } else {
            activity.filterParamJson.app = null;
        }
    }
}
