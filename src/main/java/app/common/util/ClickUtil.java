package app.common.util;

import android.os.SystemClock;

/**
 * Tells a repeated tap from a real one.
 */
public class ClickUtil {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClick;

    /** True when the previous tap was less than a second ago; each call counts as a tap. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < MIN_INTERVAL;
        lastClick = now;
        return fast;
    }
}
