package app.assist.core.manager;

import android.app.Activity;

import java.util.List;

/**
 * Joins the WeChat plug-in hub and the app: the hub open now (plugActivity) and the app's
 * callback that brings numbers from its searches.
 */
public class WxPlugManager {

    public static WxPlugManager instance;

    public Callback callback;
    /** The open hub, or null once it is closed. */
    public Activity plugActivity;

    public static synchronized WxPlugManager getInstance() {
        if (instance == null) {
            instance = new WxPlugManager();
        }
        return instance;
    }

    public interface Callback {
        /** Opens the app's searches; their result menus send the numbers to onSelected. */
        void openSearch();

        /** Numbers picked in a search's result menu, for the plug-in's add-friend list. */
        void onSelected(List<String> phones);
    }
}
