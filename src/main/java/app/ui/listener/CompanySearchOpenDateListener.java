/*
 * Receives the start and end choices from the open-date panel and shows them as a label on the
 * search screen. It then closes the side drawer and writes the chosen values into the activity's
 * filter JSON.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.api.OpenDateDO;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.fragment.SelectOpenDateFragment;

public class CompanySearchOpenDateListener implements SelectOpenDateFragment.DateSelectListener{
	public final CompanySearchNewActivity activity;
	
	public CompanySearchOpenDateListener(CompanySearchNewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDateSelected(OpenDateDO start, OpenDateDO end) {
		StringBuilder sb = new StringBuilder();
		if(start!=null) {
			sb.append(start.desc);
		}
		if(end!=null) {
			// Example: a start with desc A and an end with desc B give "A | B". An end alone gives
			// just B with no separator, and neither gives an empty label.
			if(!TextUtils.isEmpty(sb.toString())) {
				sb.append(" | ");
			}
			sb.append(end.desc);
		}
		activity.openDateText.setText(sb.toString());
		activity.drawerLayout.closeDrawer(activity.slideRightLayout, true);
		
		// A fresh parent replaces any earlier open_date, so a bound that was not chosen is left
		// null rather than keeping its old value.
		FilterParamJsonDO.OpenDateParent openDateParent = new FilterParamJsonDO.OpenDateParent();
		if(start!=null) {
			openDateParent.start_date = new FilterParamJsonDO.OpenDate();
			openDateParent.start_date.value = start.value;
		}
		if(end!=null) {
			openDateParent.end_date = new FilterParamJsonDO.OpenDate();
			openDateParent.end_date.value = end.value;
		}
		activity.filterParamJson.open_date = openDateParent;
	}

	/**
	 * A reset in the panel leaves the label and the filter unchanged.
	 */
	@Override
	public void onReset() {
		
	}

}
