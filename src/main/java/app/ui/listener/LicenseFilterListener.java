/*
 * Applies the licenses picked in the side drawer: shows their names in the license label, closes
 * the drawer, and writes the names into the activity's filterParamJson as the license filter.
 */
package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.api.LicenseDO;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.fragment.SelectLicenseFragment;

import java.util.ArrayList;
import java.util.List;

public class LicenseFilterListener
        implements SelectLicenseFragment.LicenseSelectListener {
    public final CompanySearchNewActivity activity;

    public LicenseFilterListener(CompanySearchNewActivity a) {
        activity = a;
    }

    @Override
    public void onLicensesSelected(List<LicenseDO> licenseList) {
        StringBuilder sb = new StringBuilder();
        for (LicenseDO licenseDO : licenseList) {
            // Every name, the last included, is followed by " | ": A and B show as "A | B | ", and
            // an empty pick shows empty text.
            sb.append(licenseDO.name).append(" | ");
        }
        activity.licenseText.setText(sb.toString());
        // The second argument makes the drawer close with animation.
        activity.drawerLayout.closeDrawer(activity.slideRightLayout, true);

        FilterParamJsonDO.License license = new FilterParamJsonDO.License();
        license.list = new ArrayList<>();
        for (LicenseDO licenseDO : licenseList) {
            license.list.add(licenseDO.name);
        }
        // Replaces any earlier license filter with the current pick.
        activity.filterParamJson.license = license;
    }
}
