/*
 * Stand-in for the hjq toast library (com.hjq.toast.ToastUtils), which no served package provides:
 * init keeps the application, show puts up a plain Android toast.
 */
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public class ToastUtils {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
