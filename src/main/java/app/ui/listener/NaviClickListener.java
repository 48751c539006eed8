/*
 * Opens AMap driving route planning from the map search detail screen. The selected place's name,
 * id and location become the destination, and the start is left null.
 */
package app.ui.listener;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.solradex.tuoke.ui.MapSearchDetailActivity;

public class NaviClickListener implements android.view.View.OnClickListener {

    public final MapSearchDetailActivity searchDetailActivity;

    public NaviClickListener(MapSearchDetailActivity searchDetailActivity) {
        this.searchDetailActivity = searchDetailActivity;
    }

    // 导航按钮
    @Override
    public void onClick(View v) {
        try {
            // The location is split on a comma: the first part becomes LatLng's latitude and the
            // second its longitude. A missing part or non-numeric text throws, and the exception
            // is caught below, so the click only logs the stack trace.
            String[] split = searchDetailActivity.poi.location.split(",");

            LatLng latLng = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
            Poi end = new Poi(searchDetailActivity.poi.name, latLng, searchDetailActivity.poi.id);
            AmapNaviParams params = new AmapNaviParams(null, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE);
            AmapNaviPage.getInstance().showRouteActivity(searchDetailActivity.getApplicationContext(), params, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
