/*
 * Keeps the signed-in user as fastjson text of a UserDO in private preferences, so being signed in
 * simply means that entry exists. Every read goes back to the preferences and parses the entry
 * again. checkState posts the stored user's id over OkHttp and, on success, overwrites the entry
 * with the server's copy. appContext must be assigned before any call, since every preference
 * access goes through it.
 */
package app.base.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blulioncn.user.api.domain.UserDO;

import java.io.IOException;

import app.common.base.util.ToastUtil;
import base.common.util.ThreadUtils;
import common.base.user.support.event.UserStateListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import shared.base.net.http.client.HttpManager;

/**
 * The signed-in user, kept across restarts: the UserDO that sign-in stores as JSON in
 * SharedPreferences "user_session", key "user".
 */
public class UserSession {

    /**
     * Must be set before the first call; prefs() dereferences it, so while it is null every method
     * here throws NullPointerException.
     */
    public static Context appContext;

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    /** The signed-in user, or null when signed out. */
    public static UserDO getUser() {
        String json = prefs().getString("user", null);
        // A new object is parsed on each call, so changes made to a returned user are not stored.
        return json == null ? null : JSON.parseObject(json, UserDO.class);
    }

    public static UserDO getCurrentUser() {
        return getUser();
    }

    public static int getUserId() {
        UserDO user = getUser();
        // 0 stands for signed out.
        return user == null ? 0 : user.id;
    }

    public static boolean isLoggedIn() {
        return getUser() != null;
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean isLogined() {
        return isLoggedIn();
    }

    /** Signs out: forgets the stored user. */
    public static void clear() {
        // apply updates the in-memory preferences at once, so isLoggedIn turns false immediately
        // even though the disk write happens later.
        prefs().edit().remove("user").apply();
    }

    /**
     * Asks the server whether the stored session still stands. On the main thread the listener
     * then hears onUserInfo (the stored user is refreshed), onKickedOut (code 401: signed in
     * elsewhere or unknown) or onFail.
     */
    public static void checkState(final UserStateListener listener) {
        UserDO user = getUser();
        // No request is sent without a user; this failure reaches the listener synchronously on
        // the caller's thread.
        if (user == null) {
            listener.onFail("未登录");
            return;
        }
        Request request = new Request.Builder()
                .url(ToastUtil.getUrl("http://api.example/user/info"))
                .post(new FormBody.Builder().add("user_id", String.valueOf(user.id)).build())
                .build();
        // enqueue answers on an OkHttp background thread, hence the hops to the main thread below.
        HttpManager.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once. A null or unparsable reply is routed through
                // onFailure, so the listener hears onFail with the raw text.
                String body = response.body().string();
                final JSONObject reply;
                try {
                    reply = JSON.parseObject(body);
                    if (reply == null) throw new IOException(body);
                } catch (Exception e) {
                    onFailure(call, new IOException("无法解析: " + body));
                    return;
                }
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // getIntValue yields 0 when code is absent, so a reply without a code
                        // takes the success branch.
                        int code = reply.getIntValue("code");
                        if (code == 0) {
                            UserDO fresh = reply.getObject("data", UserDO.class);
                            // Overwrites the stored user with the server's copy, so later getUser
                            // calls see it.
                            prefs().edit().putString("user", JSON.toJSONString(fresh)).apply();
                            listener.onUserInfo(fresh);
                        } else if (code == 401) {
                            // The stored user is not removed here.
                            listener.onKickedOut();
                        } else {
                            listener.onFail(reply.getString("msg"));
                        }
                    }
                });
            }
        });
    }

    public static int dpToPx(int dp) {
        // Rounded to the nearest pixel: 10 dp at density 2.75 is 27.5, giving 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
