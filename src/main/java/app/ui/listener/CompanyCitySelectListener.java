/*
 * Applies the region picked in SelectCityFragment to the older company search screen. It writes a
 * "province > city > county" label into cityTextView, closes the right-hand drawer, stores the
 * three picks in the shared ObjectCache and rebuilds filterParamJson.city from them. When nothing
 * was picked, the label and the condition are cleared instead and the cache is not touched.
 */
package app.ui.listener;

import com.solradex.tuoke.api.CityDO;
import com.solradex.tuoke.api.CountyDO;
import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.api.ProvinceDO;
import com.solradex.tuoke.ui.CompanySearchActivity;
import com.solradex.tuoke.ui.fragment.SelectCityFragment;
import app.base.common.data.cache.disk.store.ObjectCache;
import app.common.base.util.LogUtils;

/**
 * 省市区选择回调（旧版筛选页）
 */

public class CompanyCitySelectListener implements SelectCityFragment.OnSelectResultListener {

    public final CompanySearchActivity activity;

    public CompanyCitySelectListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectResult(ProvinceDO provinceDO, CityDO cityDO, CountyDO countyDO) {
        // All three null is the no-selection case; returning here skips both the cache writes and
        // the new condition.
        if (provinceDO == null && cityDO == null && countyDO == null) {
            //未选择，则清除条件
            activity.filterParamJson.city = null;
            activity.cityTextView.setText("");
            activity.drawerLayout.closeDrawer(activity.slideRightLayout, true);
            return;
        }
        // Each level after the province is prefixed with " > ", so a province and city without a
        // county give "P > C".
        StringBuilder sb = new StringBuilder();
        if (provinceDO != null) {
            sb.append(provinceDO.province);
        }
        if (cityDO != null) {
            sb.append(" > ");
            sb.append(cityDO.city);
        }
        if (countyDO != null) {
            sb.append(" > ");
            sb.append(countyDO.county);
        }
        LogUtils.info("setOnSelectResultListener:" + sb);
        activity.cityTextView.setText(sb);
        activity.drawerLayout.closeDrawer(activity.slideRightLayout, true);
        // The three arguments are cached under fixed keys in the shared ObjectCache.
        ObjectCache cache = ObjectCache.Holder.INSTANCE;
        cache.put("provinceDO", provinceDO);
        cache.put("cityDO", cityDO);
        cache.put("countyDO", countyDO);

        // A new City object replaces any earlier condition, so levels not picked this time stay
        // null rather than carrying over from a previous pick.
        activity.filterParamJson.city = new FilterParamJsonDO.City();
        activity.filterParamJson.city.province_code = provinceDO.province_code;
        activity.filterParamJson.city.province = provinceDO.province;
        if (cityDO != null) {
            activity.filterParamJson.city.city = cityDO.city;
            // The city and county codes go through String.valueOf, while the province code is
            // copied as it is.
            activity.filterParamJson.city.city_code = String.valueOf(cityDO.city_code);
        }
        if (countyDO != null) {
            activity.filterParamJson.city.county = countyDO.county;
            activity.filterParamJson.city.county_code = String.valueOf(countyDO.county_code);
        }
    }
}
