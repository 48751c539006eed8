/*
 * Receives the licenses picked in the side drawer's license fragment. It shows their names in the
 * activity's license text view, closes the drawer, and stores the same names as the license filter
 * of the company search, replacing any earlier one.
 */
package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.api.LicenseDO;
import com.solradex.tuoke.ui.CompanySearchActivity;
import com.solradex.tuoke.ui.fragment.SelectLicenseFragment;

import java.util.ArrayList;
import java.util.List;

public class LicenseSelectListener implements SelectLicenseFragment.LicenseSelectListener {

    public final CompanySearchActivity activity;

    public LicenseSelectListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLicensesSelected(List<LicenseDO> licenseDO) {
        //显示选中的执照名称
        StringBuilder text = new StringBuilder();
        for (LicenseDO licenseDO1 : licenseDO) {
            // Each name is followed by " | ", so picks A and B show as "A | B | " and an empty
            // pick shows as an empty text.
            text.append(licenseDO1.name).append(" | ");
        }
        activity.licenseTextView.setText(text.toString());
        //关闭侧边栏
        activity.drawerLayout.closeDrawer(activity.slideRightLayout, true);
        //设置到过滤参数中
        FilterParamJsonDO.License license = new FilterParamJsonDO.License();
        license.list = new ArrayList<>();
        for (LicenseDO licenseDO1 : licenseDO) {
            license.list.add(licenseDO1.name);
        }
        activity.filterParamJson.license = license;
    }
}
