package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.widget.SingleSelectView;

public class SoftwareCopyrightSelectListener implements SingleSelectView.SingleSelectListener {

    public final CompanySearchNewActivity activity;

    public SoftwareCopyrightSelectListener(CompanySearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        SingleSelectView.SingleSelectItem item = activity.softwareCopyrightSelectView.getSelectItem();
        if (item != null) {
            // A new object is built on each change with a fixed name and the condition "have";
            // only desc and value come from the item.
            FilterParamJsonDO.CopyRight copyRight = new FilterParamJsonDO.CopyRight();
            copyRight.name = "软件著作权";
            copyRight.condition = "have";
            copyRight.desc = item.desc;
            copyRight.value = item.value;
            activity.filterParamJson.software_copyright = copyRight;
        }else {
            activity.filterParamJson.software_copyright = null;
        }
    }
}
