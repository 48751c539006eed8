/*
 * Applies the open date range picked in the company search drawer. Either bound may be null. The
 * label shows the descriptions that are present, the drawer closes, and filterParamJson.open_date
 * is replaced with a new object carrying only the given values. Reset does nothing here.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.api.OpenDateDO;
import com.solradex.tuoke.ui.CompanySearchActivity;
import com.solradex.tuoke.ui.fragment.SelectOpenDateFragment;

public class OpenDateFilterCallback implements SelectOpenDateFragment.DateSelectListener {

    public final CompanySearchActivity companySearchActivity;

    public OpenDateFilterCallback(CompanySearchActivity companySearchActivity) {
        this.companySearchActivity = companySearchActivity;
    }

    @Override
    public void onDateSelected(OpenDateDO dateStart, OpenDateDO dateEnd) {
        StringBuilder sb = new StringBuilder();
        if (null != dateStart) {
            sb.append(dateStart.desc);
        }
        if(null != dateEnd) {
            // The separator is added only when a start description was written, e.g. start "A" and
            // end "B" show "A | B", while end "B" alone shows "B".
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(" | ");
            }
            sb.append(dateEnd.desc);
        }
        companySearchActivity.openDateTextView.setText(sb.toString());
        companySearchActivity.drawerLayout.closeDrawer(companySearchActivity.slideRightLayout, true);
        // A new object is built on every call, so a bound left null clears any earlier value for
        // it.
        FilterParamJsonDO.OpenDateParent openDateParent = new FilterParamJsonDO.OpenDateParent();
        if (null != dateStart) {

            openDateParent.start_date = new FilterParamJsonDO.OpenDate();
            openDateParent.start_date.value = dateStart.value;
        }
        if (null != dateEnd) {

            openDateParent.end_date = new FilterParamJsonDO.OpenDate();
            openDateParent.end_date.value = dateEnd.value;
        }
        companySearchActivity.filterParamJson.open_date = openDateParent;
    }

    @Override
    public void onReset() {

    }
}
