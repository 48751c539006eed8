/*
 * Part of the stand-in for the maker's sign-in library (com.blulioncn.user), which no served
 * package provides: its calls to the sign-in service (http://api.example/user/...) and the session
 * it keeps. A URL goes to the server named by the "tuoke.server" setting when that is set (scheme
 * and host swapped, path kept). The session is the UserDO as JSON in SharedPreferences
 * "user_session", key "user".
 */
package com.blulioncn.user.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blulioncn.user.api.domain.UserDO;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UserApi {

    public static final String BASE_URL = "http://api.example";
    public static final String SESSION_PREFS = "user_session";
    public static final String SESSION_KEY = "user";

    public interface Callback<T> {
        void onSuccess(T data);

        void onFail(int code, String msg);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The URL with its scheme and host swapped for the server setting, when one is set. */
    public static String mapUrl(String url) {
        String server = System.getProperty("tuoke.server");
        int hostStart = url.indexOf("://");
        if (server == null || server.isEmpty() || hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 3);
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        return pathStart < 0 ? base : base + url.substring(pathStart);
    }

    /** POSTs the form to BASE_URL + path; the reply's data, read as type, comes back on the main thread. */
    public static <T> void post(String path, Map<String, String> params, final Class<T> type, final Callback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Request request = new Request.Builder().url(mapUrl(BASE_URL + path)).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                answer(callback, -1, "网络错误：" + e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject reply = JSON.parseObject(body);
                    int code = reply.getIntValue("code");
                    answer(callback, code, reply.getString("msg"), code == 0 ? reply.getObject("data", type) : null);
                } catch (Exception e) {
                    answer(callback, -1, "服务器返回无法解析", null);
                }
            }
        });
    }

    private static <T> void answer(final Callback<T> callback, final int code, final String msg, final T data) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess(data);
                } else {
                    callback.onFail(code, msg);
                }
            }
        });
    }

    public static UserDO getSessionUser(Context context) {
        String json = context.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE).getString(SESSION_KEY, null);
        return json == null ? null : JSON.parseObject(json, UserDO.class);
    }

    public static void saveSessionUser(Context context, UserDO user) {
        context.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE).edit()
                .putString(SESSION_KEY, JSON.toJSONString(user)).apply();
    }
}
