package shared.util.common;

import android.content.Context;

/**
 * The application context, set by MyApp.
 */
public class ContextHolder {
    public static Context context;
}
