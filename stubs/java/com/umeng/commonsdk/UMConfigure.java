/*
 * Stand-in for UMeng's analytics SDK set-up (com.umeng.commonsdk.UMConfigure), which no served
 * package provides. It records the app key and channel and logs; it sends nothing anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    static boolean logEnabled;
    public static String appKey;
    public static String channel;
    /** true once init has run: events are only reported after the user agreed to the policy */
    public static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        initialized = true;
        Log.i("UMConfigure", "analytics started, channel " + channel);
    }
}
