/*
 * Copies the checkbox state into onlyCompanyName on the new company search screen, so the flag
 * holds the latest toggle. No search is started here.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.solradex.tuoke.ui.CompanySearchNewActivity;

public class CompanySearchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final CompanySearchNewActivity activity;

    public CompanySearchCheckedListener(CompanySearchNewActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.onlyCompanyName = isChecked;
    }
}
