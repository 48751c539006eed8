/*
 * Holds a message and a duration and, when run, shows them as a toast with the application context
 * from ContextHolder; it must run on the main thread, which posting to MainThreadPoster's handler
 * provides.
 */
package app.helper.ui.toast;

import android.widget.Toast;

import shared.util.common.ContextHolder;

/**
 * Shows a toast when run; posted to MainThreadPoster's handler.
 */
public class ToastRunnable implements Runnable {

    public final MainThreadPoster poster;
    public final String msg;
    /** Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public final int duration;

    public ToastRunnable(MainThreadPoster poster, String msg, int duration) {
        this.poster = poster;
        this.msg = msg;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(ContextHolder.context, msg, duration).show();
    }
}
