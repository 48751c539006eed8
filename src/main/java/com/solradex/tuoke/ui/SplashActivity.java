/*
 * Runs the launch sequence: it sends an app-config request, records a tracking event, then gates
 * the next step on stored privacy consent. With consent already stored, it goes straight to
 * checkLoginOrHome. Otherwise it shows a non-cancelable privacy dialog whose agree callback calls
 * the same method. checkLoginOrHome either opens the login screen with a LoginSuccessCallback
 * wrapping a LoginListener, or, for a logged-in user, waits 1.5 seconds and calls
 * goHomeOrRequestPermission. That step opens HomeActivity and finishes the splash, unless the
 * "txl" config is "1", in which case it requests contact read and write permissions and leaves the
 * next step to SplashCallbackListener.
 */
package com.solradex.tuoke.ui;

import app.common.base.PermissionHelper;
import app.common.base.util.LogUtils;
import base.common.util.ThreadUtils;
import app.common.base.util.ToastUtil;
import lib.core.network.request.ApiRequestParams;
import core.base.network.request.ApiErrorListener;
import core.base.network.request.ApiRequestQueue;
import core.base.network.request.ApiSuccessListener;
import app.base.user.UserSession;
import shared.base.config.prefs.PrivacyPolicyPrefs;
import core.base.user.privacy.PrivacyDialog;
import app.common.account.stats.event.EventTracker;
import app.ui.listener.SplashCallbackListener;
import app.phone.LoginSuccessCallback;
import app.phone.UserInfoManager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blulioncn.user.login.ui.LoginBaseActivity;
import com.solradex.tuoke.R;

public class SplashActivity extends AppCompatActivity {
    public PrivacyDialog privacyDialog;

    /**
     * Static and takes the splash activity, so the delayed runnable and the permission callback
     * can both call it. Any "txl" value other than "1", including null, takes the home path.
     */
    public static void goHomeOrRequestPermission(SplashActivity activity) {
        if(!"1".equals(ToastUtil.getConfig("txl"))) {
            HomeActivity.start(activity);
            activity.finish();
        } else {
            PermissionHelper.requestPermissions(activity, new SplashCallbackListener(activity),
                    "android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ToastUtil.initActivity(this);
        ApiRequestQueue requestQueue = new ApiRequestQueue();
        ApiRequestParams params = new ApiRequestParams(ToastUtil.buildUrl("http://cms.app.example/index.php/Admin/Config/api"), 1);
        String packageName = ToastUtil.getPackageName(this);
        params.addParam("package", packageName);
        params.addParam("key", "appConfig");
        LogUtils.log("package: " + packageName);
        LogUtils.log("key: appConfig");
        LogUtils.log("loadAppConfig : " + params.getParams().toString());
        // The request is handed to the queue and this method goes on without waiting for it. The
        // consent check below runs whatever the config answer is.
        requestQueue.request(params, new ApiSuccessListener(requestQueue), new ApiErrorListener(requestQueue));
        EventTracker.track("开屏页");
        // Called before the preferences field is read on the next line. The consent flag defaults
        // to false, so with no stored value the privacy dialog is shown.
        PrivacyPolicyPrefs.init();
        if(PrivacyPolicyPrefs.preferences.getBoolean("key_agree_privacy_policy", false)) {
            this.checkLoginOrHome();
        } else {
            // The dialog is created once per activity instance, and the field is reused if it is
            // already set.
            if(this.privacyDialog == null) {
                synchronized(SplashActivity.class) {
                    if(this.privacyDialog == null) {
                        // The dialog gets the decline button text and two page addresses. Only
                        // agreement is handled here, through onAgree calling checkLoginOrHome.
                        this.privacyDialog  = new PrivacyDialog(this, "不同意", "http://cms.app.example/index.php/Home/Index/page.html?id=203", "http://cms.app.example/index.php/Home/Index/page.html?id=202", new PrivacyDialog.ActionListener() {
                            @Override
                            public void onAgree() {
                                checkLoginOrHome();
                            }
                        });
                    }
                }
            }
            // Not cancelable, so the back key or a touch outside cannot dismiss it without a
            // choice.
            this.privacyDialog.setCancelable(false);
            this.privacyDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void checkLoginOrHome() {
        if (!UserSession.isLoggedIn()) {
            UserInfoManager instance = UserInfoManager.getInstance();
            UserInfoManager.SplashLoginCallback callback = new LoginListener(this);
            // The event is recorded just before the login screen is opened. That screen receives
            // the default type, style and source.
            EventTracker.track("LOGIN");
            LoginBaseActivity.start(this, new LoginSuccessCallback(instance, callback),
                    LoginBaseActivity.DEFAULT_TYPE, LoginBaseActivity.DEFAULT_STYLE, LoginBaseActivity.DEFAULT_SOURCE);
        } else {
            // The 1500 ms delay keeps the splash on screen before moving on. The runnable holds a
            // reference to this activity until it runs.
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SplashActivity.goHomeOrRequestPermission(SplashActivity.this);
                }
            }, 1500L);
        }
    }

    /**
     * Splash-started login: LoginSuccessCallback goes on from here (home, or the discount code on
     * the paid path).
     */
    public static class LoginListener implements UserInfoManager.SplashLoginCallback {
        public final SplashActivity activity;

        public LoginListener(SplashActivity activity) {
            this.activity = activity;
        }
    }
}
