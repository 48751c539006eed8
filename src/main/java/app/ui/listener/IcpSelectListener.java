package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchActivity;
import com.solradex.tuoke.ui.widget.SingleSelectView;

public class IcpSelectListener implements SingleSelectView.SingleSelectListener {
    private final CompanySearchActivity activity;

    public IcpSelectListener(CompanySearchActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onSelectionChanged() {
        // A null item means nothing is chosen. The else branch then sets icp to null, so an
        // earlier choice does not stay in the filter.
        SingleSelectView.SingleSelectItem selected = activity.icpSelectView.getSelectItem();
        if (selected != null) {
            // The name label and the "have" condition are fixed. Only desc and value come from the
            // chosen item.
            FilterParamJsonDO.CopyRight copyRight = new FilterParamJsonDO.CopyRight();
            copyRight.name = "网站备案";
            copyRight.condition = "have";
            copyRight.desc = selected.desc;
            copyRight.value = selected.value;
            activity.filterParamJson.icp = copyRight;
        } else {
            activity.filterParamJson.icp = null;
        }
    }
}
