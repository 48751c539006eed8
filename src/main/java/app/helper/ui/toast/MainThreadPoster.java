package app.helper.ui.toast;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's Handler, for work (such as toasts) started on other threads.
 */
public class MainThreadPoster {

    private static final MainThreadPoster INSTANCE = new MainThreadPoster();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static MainThreadPoster getInstance() {
        return INSTANCE;
    }
}
