package common.helper.app.util;

import android.content.Context;

import com.solradex.tuoke.api.Api;

import app.base.common.dialog.LoadingDialog;
import app.base.helper.util.AccountUtils;

/**
 * Sign-in state, string joins, opening screens and the Api factory, as AccountUtils does them.
 */
public class AppHelper {

    public static boolean isLoggedIn() {
        return AccountUtils.isLoggedIn();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static void startActivity(Context context, Class<?> cls) {
        AccountUtils.startActivity(context, cls);
    }

    public static void openActivity(Context context, Class<?> cls) {
        AccountUtils.startActivity(context, cls);
    }

    /** Shows the dialog for the request that follows. */
    public static Api withLoading(LoadingDialog dialog) {
        return AccountUtils.getApi(dialog);
    }
}
