/*
 * Stand-in for the obfuscated Douyin open SDK log helper b.a.a.a.a.b.a_2 (the SDK is not served):
 * a writes a warning, b an error with its cause, to logcat.
 */
package b.a.a.a.a.b;

import android.util.Log;

public class a_2 {

    public static void a(String tag, String message) {
        Log.w(tag, message);
    }

    public static void b(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
