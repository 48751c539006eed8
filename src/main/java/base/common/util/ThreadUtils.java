package base.common.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background pool and the main thread's Handler.
 */
public class ThreadUtils {

    public static ExecutorService executor = Executors.newFixedThreadPool(4);

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs r on the main thread: at once when called there, else posted to its Handler. */
    public static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    public static void runOnUiThread(Runnable r) {
        runOnMain(r);
    }

    public static void postDelayed(Runnable r, long delayMs) {
        handler.postDelayed(r, delayMs);
    }
}
