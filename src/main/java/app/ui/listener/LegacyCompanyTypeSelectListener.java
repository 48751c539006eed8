package app.ui.listener;

import com.solradex.tuoke.api.CompanyTypeDO;
import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchActivity;
import com.solradex.tuoke.ui.fragment.SelectCompanyTypeFragment;

import java.util.ArrayList;
import java.util.List;

public class LegacyCompanyTypeSelectListener implements SelectCompanyTypeFragment.OnCompanyTypeSelectedListener {
    public final CompanySearchActivity activity;

    public LegacyCompanyTypeSelectListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(List<CompanyTypeDO> companyTypes) {
        ArrayList<String> strCompanyTypes = new ArrayList<>();
        {
            // Joins names with " | " and no trailing separator, e.g. [A, B, C] shows "A | B | C";
            // an empty selection shows empty text.
            StringBuilder str = new StringBuilder();
            int current = 0;
            int count = companyTypes.size();
            for (CompanyTypeDO type : companyTypes) {
                current++;
                if (current < count) {
                    str.append(type.company_type).append(" | ");
                } else {
                    str.append(type.company_type);
                }
                strCompanyTypes.add(type.company_type);
            }
            activity.companyTypeTextView.setText(str.toString());
        }
        activity.drawerLayout.closeDrawer(activity.slideRightLayout, true);
        // The filter is replaced by a new CompanyType holding every selected name, even when the
        // list is empty.
        FilterParamJsonDO.CompanyType param = new FilterParamJsonDO.CompanyType();
        param.list = strCompanyTypes;
        activity.filterParamJson.company_type = param;
    }
}
