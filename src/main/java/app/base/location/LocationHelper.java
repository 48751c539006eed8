package app.base.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * Owns the AMap location client. Fixes keep coming until the caller stops the client.
 */
public class LocationHelper {
    public AMapLocationClient client;

    public LocationHelper(Context context) {
        client = new AMapLocationClient(context.getApplicationContext());
    }

    public void start(AMapLocationListener listener) {
        client.setLocationListener(listener);
        client.startLocation();
    }
}
