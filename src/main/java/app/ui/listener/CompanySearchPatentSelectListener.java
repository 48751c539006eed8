package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.widget.SingleSelectView;

public class CompanySearchPatentSelectListener implements SingleSelectView.SingleSelectListener {
    private final CompanySearchNewActivity activity;

    public CompanySearchPatentSelectListener(CompanySearchNewActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onSelectionChanged() {
        // The item is read back from the view rather than passed in, so the condition follows the
        // view's current state.
        SingleSelectView.SingleSelectItem selected = activity.patentSelectView.getSelectItem();
        if (selected != null) {
            // A new object on each change replaces the previous condition; the name and condition
            // are fixed, and only desc and value come from the item.
            FilterParamJsonDO.CopyRight copyRight = new FilterParamJsonDO.CopyRight();
            copyRight.name = "专利";
            copyRight.condition = "have";
            copyRight.desc = selected.desc;
            copyRight.value = selected.value;
            activity.filterParamJson.patent = copyRight;
        } else {
            activity.filterParamJson.patent = null;
        }
    }
}
