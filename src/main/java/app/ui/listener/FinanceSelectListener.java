/*
 * Applies the financing rounds picked in SelectFinanceFragment. It shows their names in
 * financeText, closes the right-hand drawer and replaces filterParamJson.finance with a condition
 * listing the same names.
 */
package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.api.FinanceDO;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.fragment.SelectFinanceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 融资轮次选择回调
 */
public class FinanceSelectListener implements SelectFinanceFragment.FinanceSelectListener {

    public final CompanySearchNewActivity activity;

    public FinanceSelectListener(CompanySearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinanceSelected(List<FinanceDO> financeList) {
        StringBuilder sb = new StringBuilder();
        FilterParamJsonDO.Finance finance = new FilterParamJsonDO.Finance();
        finance.list = new ArrayList<>();
        // Each name is followed by " | ", so picks A and B show as "A | B | ". An empty pick gives
        // empty text and a condition with an empty list, not null.
        for (FinanceDO financeDO : financeList) {
            sb.append(financeDO.name).append(" | ");
            finance.list.add(financeDO.name);
        }
        activity.financeText.setText(sb.toString());
        activity.drawerLayout.closeDrawer(activity.slideRightLayout, true);
        activity.filterParamJson.finance = finance;
    }
}
