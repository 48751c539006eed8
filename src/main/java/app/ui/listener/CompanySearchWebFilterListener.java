/*
 * Keeps the search filter's web condition in step with the web single-select view. On each
 * selection change it either stores a new Social entry built from the selected item or clears the
 * condition when nothing is selected.
 */
package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchActivity;
import com.solradex.tuoke.ui.widget.SingleSelectView;

public class CompanySearchWebFilterListener implements SingleSelectView.SingleSelectListener {
    public final CompanySearchActivity activity;
    public CompanySearchWebFilterListener(CompanySearchActivity activity) { this.activity = activity; }

    @Override
    public void onSelectionChanged() {
        SingleSelectView.SingleSelectItem selectItem = activity.webSelectView.getSelectItem();
        if (selectItem != null) {
            // A fresh object replaces any earlier web condition. Name and condition are fixed, and
            // only desc and value are taken from the selected item.
            FilterParamJsonDO.Social webEntity = new FilterParamJsonDO.Social();
            webEntity.name = "官网";
            webEntity.condition = "have";
            webEntity.desc = selectItem.desc;
            webEntity.value = selectItem.value;
            activity.filterParamJson.web = webEntity;
        } else {
            activity.filterParamJson.web = null;
        }
    }
}
