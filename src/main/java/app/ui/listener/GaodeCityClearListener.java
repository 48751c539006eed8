/*
 * Clears the province, county and city selection. It unmarks each selected item, refreshes each
 * adapter that exists, then drops the selection references and resets the list.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SelectGaodeCityActivity;

public class GaodeCityClearListener implements View.OnClickListener {
    public final SelectGaodeCityActivity activity;
    public GaodeCityClearListener(SelectGaodeCityActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The isSelect flags are cleared while the references are still held, because once they
        // are nulled below the items can no longer be unmarked.
        if (activity.selectedProvince != null) {
            activity.selectedProvince.isSelect = false;
        }
        // Adapters are null-checked because one level may not have been built yet.
        if (activity.provinceAdapter != null) {
            activity.provinceAdapter.notifyDataSetChanged();
        }
        if (activity.selectedCounty != null) {
            activity.selectedCounty.isSelect = false;
        }
        if (activity.countyAdapter != null) {
            activity.countyAdapter.refresh();
        }
        if (activity.selectedCity != null) {
            activity.selectedCity.isSelect = false;
        }
        if (activity.cityAdapter != null) {
            activity.cityAdapter.refresh();
        }

        // All three levels are cleared together, so no lower-level selection outlives its
        // province.
        activity.selectedProvince = null;
        activity.selectedCity = null;
        activity.selectedCounty = null;
        activity.resetList();
    }
}
