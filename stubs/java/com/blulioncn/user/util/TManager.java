/*
 * Stand-in for the maker's TManager (com.blulioncn.user.util.TManager), which no served package
 * provides. Callers hand it the current activity right after the contacts permission answer, under
 * three names (init, attach, and b().c); what the library does with it is not visible from the
 * app, so this stand-in keeps the activity (weakly) and does nothing else with it.
 */
package com.blulioncn.user.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class TManager {

    private static final TManager INSTANCE = new TManager();

    public WeakReference<Activity> activity = new WeakReference<>(null);

    public static TManager getInstance() {
        return INSTANCE;
    }

    public static TManager b() {
        return getInstance();
    }

    public void attach(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void init(Activity activity) {
        attach(activity);
    }

    public void c(Activity activity) {
        attach(activity);
    }
}
