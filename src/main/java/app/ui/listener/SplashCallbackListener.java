/*
 * Moves from the splash screen to the home screen 1.5 seconds after the permission request ends,
 * whether the permissions were granted or denied.
 */
package app.ui.listener;

import android.os.Handler;

import com.blulioncn.user.util.TManager;
import com.solradex.tuoke.ui.HomeActivity;
import com.solradex.tuoke.ui.SplashActivity;
import app.common.base.permission.PermissionCallback;

public class SplashCallbackListener implements PermissionCallback {
    public final SplashActivity activity;
    public SplashCallbackListener(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        // new Handler() binds to the calling thread's looper, so the runnable runs on that thread
        // after 1500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeActivity.start(activity);
                activity.finish();
            }
        }, 1500);
    }

    @Override
    public void onPermissionDenied() {
        // Only the denied path calls TManager init before the delay; both paths then post the same
        // delayed HomeActivity start and finish the splash screen.
        TManager.getInstance().init(activity);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeActivity.start(activity);
                activity.finish();
            }
        }, 1500);
    }
}
