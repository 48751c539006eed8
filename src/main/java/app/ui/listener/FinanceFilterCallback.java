/*
 * Applies the finance filter picked in the side drawer of the company search screen. It shows the
 * chosen names in a text view, closes the drawer, and replaces the activity's
 * filterParamJson.finance with a new object listing those names.
 */
package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.api.FinanceDO;
import com.solradex.tuoke.ui.CompanySearchActivity;
import com.solradex.tuoke.ui.fragment.SelectFinanceFragment;

import java.util.ArrayList;
import java.util.List;

public class FinanceFilterCallback implements SelectFinanceFragment.FinanceSelectListener {

    public final CompanySearchActivity companySearchActivity;

    public FinanceFilterCallback(CompanySearchActivity companySearchActivity) {
        this.companySearchActivity = companySearchActivity;
    }

    @Override
    public void onFinanceSelected(List<FinanceDO> financeDOList) {
        StringBuilder sb = new StringBuilder();
        for (FinanceDO financeDO : financeDOList) {
            // Each name is followed by " | ", so "A" and "B" display as "A | B | ". An empty list
            // sets empty text and an empty finance list.
            sb.append(financeDO.name).append(" | ");
        }
        companySearchActivity.financeTextView.setText(sb.toString());
        companySearchActivity.drawerLayout.closeDrawer(companySearchActivity.slideRightLayout, true);
        FilterParamJsonDO.Finance finance = new FilterParamJsonDO.Finance();
        finance.list = new ArrayList<>();
        for (FinanceDO factor : financeDOList) {
            finance.list.add(factor.name);
        }
        companySearchActivity.filterParamJson.finance = finance;
    }
}
