/*
 * A thin facade that hands each call to ToastUtil, EventTracker or PermissionHelper. Only toPixels
 * computes anything itself, scaling dp by the system display density.
 */
package app.common.base;

import android.app.Activity;
import android.content.res.Resources;

import app.common.account.stats.event.EventTracker;
import app.common.base.permission.PermissionCallback;
import app.common.base.util.ToastUtil;

/**
 * Status bar, remote config, analytics, permissions and dp to px, as the helpers beside it do them.
 */
public class AppUtils {

    public static void initStatusBar(Activity activity) {
        ToastUtil.initStatusBar(activity);
    }

    public static String getConfig(String key) {
        return ToastUtil.getConfig(key);
    }

    public static void logEvent(String event) {
        EventTracker.track(event);
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        PermissionHelper.requestPermissions(activity, callback, permissions);
    }

    /**
     * Not rounded, unlike PermissionHelper.dp2px: 1.5 dp at density 3 gives 4.5.
     */
    public static float toPixels(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
