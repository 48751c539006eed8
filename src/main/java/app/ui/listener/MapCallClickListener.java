/*
 * Call button on the map search detail screen: a click passes the activity's self context and the
 * tel field of the shown POI to DeviceUtils.callPhone.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.MapSearchDetailActivity;

import app.tools.DeviceUtils;

public class MapCallClickListener implements View.OnClickListener {
    public final MapSearchDetailActivity activity;

    public MapCallClickListener(MapSearchDetailActivity mapSearchDetailActivity) {
        this.activity = mapSearchDetailActivity;
    }

    @Override
    public void onClick(View view) {
        MapSearchDetailActivity mapSearchDetailActivity = this.activity;
        DeviceUtils.callPhone(mapSearchDetailActivity.self, mapSearchDetailActivity.poi.tel);
    }
}
