package app.base.user;

import android.content.Context;

/**
 * The signed-in user, kept across restarts.
 */
public class UserSession {

    public static Context appContext;
}
