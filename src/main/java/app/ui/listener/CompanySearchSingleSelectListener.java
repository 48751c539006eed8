package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.widget.SingleSelectView;

public class CompanySearchSingleSelectListener implements SingleSelectView.SingleSelectListener {
    private final CompanySearchNewActivity activity;

    public CompanySearchSingleSelectListener(CompanySearchNewActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onSelectionChanged() {
        SingleSelectView.SingleSelectItem selected = activity.brandSelectView.getSelectItem();
        if (selected != null) {
            // A new object replaces the previous condition each time; only desc and value depend
            // on the picked item.
            FilterParamJsonDO.CopyRight copyRight = new FilterParamJsonDO.CopyRight();
            copyRight.name = "商标";
            copyRight.condition = "have";
            copyRight.desc = selected.desc;
            copyRight.value = selected.value;
            activity.filterParamJson.brand = copyRight;
        } else {
            // With nothing picked the condition is removed rather than left at the last choice.
            activity.filterParamJson.brand = null;
        }
    }
}
