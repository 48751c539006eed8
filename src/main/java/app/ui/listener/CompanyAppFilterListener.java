/*
 * Keeps the search filter's app condition in step with the app single-select view. On each
 * selection change it either stores a new Social entry built from the selected item or clears the
 * condition when nothing is selected.
 */
package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchActivity;
import com.solradex.tuoke.ui.widget.SingleSelectView;

public class CompanyAppFilterListener implements SingleSelectView.SingleSelectListener {
    public final CompanySearchActivity activity;
    public CompanyAppFilterListener(CompanySearchActivity activity) { this.activity = activity; }

    @Override
    public void onSelectionChanged() {
        SingleSelectView.SingleSelectItem selectItem = activity.appSelectView.getSelectItem();
        if (selectItem != null) {
            // Each change builds a fresh object that replaces the earlier one. Name and condition
            // are fixed, and only desc and value come from the item.
            FilterParamJsonDO.Social appEntity = new FilterParamJsonDO.Social();
            appEntity.name = "APP";
            appEntity.condition = "have";
            appEntity.desc = selectItem.desc;
            appEntity.value = selectItem.value;
            activity.filterParamJson.app = appEntity;
        } else {
            activity.filterParamJson.app = null;
        }
    }
}
