/*
 * Copies the compound button's checked state into the activity's onlyScope flag on every change,
 * so the flag always matches the switch.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.solradex.tuoke.ui.CompanySearchNewActivity;

public class CompanySearchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CompanySearchNewActivity activity;
    public CompanySearchCheckListener(CompanySearchNewActivity activity) { this.activity = activity; }

    @Override
    public void onCheckedChanged(CompoundButton switchButton, boolean isChecked) {
        activity.onlyScope = isChecked;
    }
}
