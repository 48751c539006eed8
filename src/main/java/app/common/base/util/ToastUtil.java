package app.common.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.solradex.tuoke.R;

import base.common.util.ThreadUtils;
import shared.util.common.ContextHolder;

/**
 * Toasts, preferences, server config and app information for the whole app.
 */
public class ToastUtil {

    /**
     * The URL to send a request to: as written, unless the system property "tuoke.server" names a
     * base address (e.g. "http://127.0.0.1:43211"); then the URL's scheme://host[:port] is swapped
     * for it, keeping path and query.
     */
    public static String getUrl(String url) {
        String server = System.getProperty("tuoke.server");
        int hostStart = url == null ? -1 : url.indexOf("://");
        if (server == null || server.isEmpty() || hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 3);
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        return pathStart < 0 ? base : base + url.substring(pathStart);
    }

    /** Same as getUrl. */
    public static String buildUrl(String url) {
        return getUrl(url);
    }

    /** The distribution channel named by the manifest's UMENG_CHANNEL meta-data, or null. */
    public static String getChannel(Context c) {
        try {
            ApplicationInfo info = c.getPackageManager().getApplicationInfo(c.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Short toast; safe from any thread. */
    public static void show(final String msg) {
        ThreadUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(msg);
            }
        });
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showMessage(String msg) {
        show(msg);
    }

    public static void showError(String msg) {
        show(msg);
    }

    public static void showFailToast(String msg) {
        show(msg);
    }

    public static void showSuccess(String msg) {
        show(msg);
    }

    /**
     * A value of the remote app config, which the splash config request keeps as a JSON object in
     * SharedPreferences "sp_app_config", key "app_config"; null when the key or the config is missing.
     */
    public static String getConfig(String key) {
        String json = prefs("sp_app_config").getString("app_config", null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject config = JSON.parseObject(json);
            return config == null ? null : config.getString(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getConfigValue(String key) {
        return getConfig(key);
    }

    /** One argument: a value of the remote app config, as getConfig. */
    public static String getString(String key) {
        return getConfig(key);
    }

    // SharedPreferences: (file, key, value or default)

    public static String getString(String file, String key, String def) {
        return prefs(file).getString(key, def);
    }

    public static String getSpString(String file, String key, String def) {
        return getString(file, key, def);
    }

    public static int getInt(String file, String key, int def) {
        return prefs(file).getInt(key, def);
    }

    public static void putInt(String file, String key, int value) {
        prefs(file).edit().putInt(key, value).apply();
    }

    public static void putPreference(String file, String key, Integer value) {
        putInt(file, key, value);
    }

    public static void putValue(String file, String key, Integer value) {
        putInt(file, key, value);
    }

    public static void putString(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    public static void saveSp(String file, String key, String value) {
        putString(file, key, value);
    }

    public static void saveString(String file, String key, String value) {
        putString(file, key, value);
    }

    private static SharedPreferences prefs(String file) {
        return ContextHolder.context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    // Window set-up: the screens draw their own title bars under a status bar in the theme colour.

    public static void setupActivity(Activity a) {
        initStatusBar(a);
    }

    public static void initActivity(Activity a) {
        initStatusBar(a);
    }

    public static void adjustTitleBar(Activity a) {
        initStatusBar(a);
    }

    public static void init(Activity a) {
        initStatusBar(a);
    }

    public static void setStatusBar(Activity a) {
        initStatusBar(a);
    }

    public static void initWindow(Activity a) {
        initStatusBar(a);
    }

    public static void initStatusBar(Activity a) {
        a.getWindow().setStatusBarColor(ContextCompat.getColor(a, R.color.themeColor));
    }

    // App and device

    /** The app sending a request, named by its package. */
    public static String getPlatform(Context c) {
        return c.getPackageName();
    }

    public static String getPackageName(Context c) {
        return c.getPackageName();
    }

    public static String getAppName(Context c) {
        return c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
    }

    public static String getDeviceId(Context c) {
        return Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Start of an exported file's name: the app's name. */
    public static String getFilePrefix(Context c) {
        return getAppName(c);
    }

    public static String getFileNamePrefix(Context c) {
        return getAppName(c);
    }

    /** Opens WeChat, or says it is not installed. */
    public static void openWechat(Context c) {
        Intent intent = c.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            show("未安装微信");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    public static int dpToPx(Context c, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics()));
    }

    public static int dpToPxFloat(Context c, int dp) {
        return dpToPx(c, dp);
    }
}
