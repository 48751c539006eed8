/*
 * Keeps the icp filter of the company search in step with a single-select view: a chosen item
 * becomes an icp entry in filterParamJson, and clearing the choice removes it.
 */
package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.widget.SingleSelectView;

public class CopyRightSelectListener implements SingleSelectView.SingleSelectListener {
    public final CompanySearchNewActivity activity;
    public CopyRightSelectListener(CompanySearchNewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        SingleSelectView.SingleSelectItem selectItem = activity.icpSelectView.getSelectItem();
        if (selectItem!=null){
            // Only desc and value come from the chosen item; name and condition are fixed, so
            // every selection produces the same kind of "have" filter.
            FilterParamJsonDO.CopyRight copyRight = new FilterParamJsonDO.CopyRight();
            copyRight.name = "网站备案";
            copyRight.condition = "have";
            copyRight.desc = selectItem.desc;
            copyRight.value = selectItem.value;
            activity.filterParamJson.icp = copyRight;
        }
        else{
            activity.filterParamJson.icp = null;
        }
    }
}
