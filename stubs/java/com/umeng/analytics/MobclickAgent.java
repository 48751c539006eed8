/*
 * Stand-in for UMeng's analytics agent (com.umeng.analytics.MobclickAgent), which no served
 * package provides. Events go to logcat once UMConfigure.init has run; nothing leaves the device.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {

    public enum PageMode { AUTO }

    public static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String event) {
        if (UMConfigure.initialized) {
            Log.i("MobclickAgent", "event " + event);
        }
    }
}
