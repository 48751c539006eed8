/*
 * Confirm handler for the city picker. It needs a selected province and city (the county may be
 * null). It finishes the activity and then passes the three picks to the static
 * SelectGaodeCityActivity.selectListener if one is set.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SelectGaodeCityActivity;
import app.common.base.util.ToastUtil;

/**
 * 城市选择确定
 */

public class SelectGaodeCityConfirmListener implements View.OnClickListener {

    public final SelectGaodeCityActivity activity;

    public SelectGaodeCityConfirmListener(SelectGaodeCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A missing province or city keeps the picker open with a prompt, and no listener is
        // called.
        if (activity.selectedProvince == null
                || activity.selectedCity == null) {
            ToastUtil.showToast("请选择城市");
            return;
        }
        activity.finish();
        SelectGaodeCityActivity.OnCitySelectListener listener = SelectGaodeCityActivity.selectListener;
        if (listener != null) {
            // the listener registered by the map search home page shows and stores the pick
            listener.onSelect(activity.selectedProvince, activity.selectedCity, activity.selectedCounty);
        }
    }
}
