/*
 * Sends named analytics events to UMeng through MobclickAgent using the shared app context.
 * onEvent, logEvent and trackEvent all forward to track.
 */
package app.common.account.stats.event;

import com.umeng.analytics.MobclickAgent;

import shared.util.common.ContextHolder;

/**
 * Reports an analytics event to UMeng.
 */
public class EventTracker {

    public static void track(String event) {
        MobclickAgent.onEvent(ContextHolder.context, event);
    }

    public static void onEvent(String event) {
        track(event);
    }

    public static void logEvent(String event) {
        track(event);
    }

    public static void trackEvent(String event) {
        track(event);
    }
}
