package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.widget.SingleSelectView;

/**
 * 作品著作权 筛选
 */
public class CompanyCopyrightFilterListener implements SingleSelectView.SingleSelectListener {
    public final CompanySearchNewActivity activity;

    public CompanyCopyrightFilterListener(CompanySearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        SingleSelectView.SingleSelectItem copyItem = this.activity.productCopyrightSelectView.getSelectItem();
        // With no selection the entry is set to null rather than kept, so clearing the selector
        // drops the filter.
        if (copyItem != null) {
            FilterParamJsonDO.CopyRight copyRight = new FilterParamJsonDO.CopyRight();
            copyRight.name = "作品著作权";
            // The condition is always the fixed "have"; only desc and value come from the chosen
            // item.
            copyRight.condition = "have";
            copyRight.desc = copyItem.desc;
            copyRight.value = copyItem.value;
            this.activity.filterParamJson.product_copyright = copyRight;
        } else {
            this.activity.filterParamJson.product_copyright = null;
        }
    }
}
