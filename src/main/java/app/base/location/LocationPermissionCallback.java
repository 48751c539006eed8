/*
 * Connects a permission request to AMap location. A grant starts the helper's client with the
 * stored listener. A denial only shows a toast asking the user to pick the region by hand.
 */
package app.base.location;

import com.amap.api.location.AMapLocationListener;
import com.solradex.tuoke.ui.MapSearchHomeActivity;

import app.common.base.permission.PermissionCallback;
import app.common.base.util.ToastUtil;

/**
 * Location starts once ACCESS_FINE_LOCATION is granted; fixes go to the given listener.
 */
public class LocationPermissionCallback implements PermissionCallback {
    public final LocationHelper helper;
    public final MapSearchHomeActivity activity;
    public final AMapLocationListener listener;

    public LocationPermissionCallback(LocationHelper helper, MapSearchHomeActivity activity, AMapLocationListener listener) {
        this.helper = helper;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPermissionGranted() {
        // Each grant calls start again, which sets the listener once more on the same client and
        // starts it.
        helper.start(listener);
    }

    @Override
    public void onPermissionDenied() {
        ToastUtil.show("未授予定位权限，请手动选择区域");
    }
}
