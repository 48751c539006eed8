/*
 * Stand-in for the obfuscated status-bar helper a.h.a.n.g_2 that DouyinAuthActivity calls (its
 * library is not served): t(activity) gives the screen a white status bar with dark icons.
 */
package a.h.a.n;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class g_2 {

    public static void t(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
