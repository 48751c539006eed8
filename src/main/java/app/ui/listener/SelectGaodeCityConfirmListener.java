package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.api.ProvinceGaodeDO;
import com.solradex.tuoke.ui.MapSearchHomeActivity;
import com.solradex.tuoke.ui.MapSearchHomeActivity$CityListener;
import com.solradex.tuoke.ui.SelectGaodeCityActivity;
import app.base.util.ToastUtil;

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
        // Province and city are both required; the county is optional.
        if (activity.selectedProvince == null
                || activity.selectedCity == null) {
            ToastUtil.showToast("请选择城市");
            return;
        }
        // The page is finished before the listener is notified. The listener is a static field and
        // may be null, in which case nothing is passed back.
        activity.finish();
        SelectGaodeCityActivity.CitySelectListener listener = SelectGaodeCityActivity.listener;
        if (listener != null) {
            ProvinceGaodeDO province = activity.selectedProvince;
            ProvinceGaodeDO.City city = activity.selectedCity;
            ProvinceGaodeDO.County county = activity.selectedCounty;
            // the listener registered by the map search home page
            MapSearchHomeActivity$CityListener cityListener = (MapSearchHomeActivity$CityListener) listener;
            if (city != null) {
                cityListener.this$0.citySelected = true;
            }
            MapSearchHomeActivity homeActivity = cityListener.this$0;
            homeActivity.selectedProvince = province;
            homeActivity.selectedCity = city;
            homeActivity.selectedCounty = county;
            // Builds labels like "Province > City > County", skipping any level that is null.
            StringBuilder sb = new StringBuilder();
            if (province != null) {
                sb.append(province.name);
            }
            if (city != null) {
                sb.append(" > ");
                sb.append(city.name);
            }
            if (county != null) {
                sb.append(" > ");
                sb.append(county.name);
            }
            cityListener.this$0.cityText.setText(sb);
        }
    }
}
