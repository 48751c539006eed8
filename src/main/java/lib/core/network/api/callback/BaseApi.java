package lib.core.network.api.callback;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blulioncn.network.api.smart.ApiResult;

import java.io.IOException;

import lib.core.network.request.ApiRequestParams;
import lib.core.network.request.OriginalCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import shared.base.net.http.client.HttpManager;

/**
 * Sends requests through HttpManager.client and hands the replies to callbacks on the main thread.
 * A reply is the envelope ApiResult: code 0 is success, any other code a business error.
 */
public class BaseApi {

    /** The code a request fails with when no readable reply came. */
    public static final int ERROR_NETWORK = -1;

    /** Sends the request and parses the reply into type. */
    protected <T> void request(ApiRequestParams params, final TypeReference<ApiResult<T>> type,
                               final ApiCallback<T> callback) {
        send(params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, "网络连接失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    deliver(parse(response, type), callback);
                } catch (Exception e) {
                    fail(callback, "数据读取失败：" + e.getMessage());
                }
            }
        }, callback);
    }

    /** Sends the request and hands over the reply's body as text. */
    protected void requestString(ApiRequestParams params, final StringCallback callback) {
        final ApiCallback<String> failure = new ApiCallback<String>() {
            public void onResult(ApiResult<String> result) {}

            public void onFail(int errorCode, String errorMessage) {
                callback.onFail(errorMessage);
            }

            public void onSuccess(String data) {}
        };
        send(params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(failure, "网络连接失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final String body = bodyOf(response);
                    runOnMain(new Runnable() {
                        public void run() {
                            callback.onResult(body);
                        }
                    });
                } catch (Exception e) {
                    fail(failure, "数据读取失败：" + e.getMessage());
                }
            }
        }, failure);
    }

    /** Sends the request and hands over the reply's body unread (a 2xx reply only). */
    protected void requestOriginal(ApiRequestParams params, final OriginalCallback callback) {
        final ApiCallback<Object> failure = new ApiCallback<Object>() {
            public void onResult(ApiResult<Object> result) {}

            public void onFail(int errorCode, String errorMessage) {
                callback.onFail(errorCode, errorMessage);
            }

            public void onSuccess(Object data) {}
        };
        send(params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(failure, "网络连接失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    fail(failure, "HTTP " + response.code());
                    return;
                }
                runOnMain(new Runnable() {
                    public void run() {
                        callback.onResponse(response.body());
                    }
                });
            }
        }, failure);
    }

    /**
     * Sends the request on the calling (worker) thread and returns the parsed reply, or null when
     * no readable reply came. A callback, when given, also gets the answer on the main thread.
     */
    protected <T> ApiResult<T> execute(ApiRequestParams params, TypeReference<ApiResult<T>> type,
                                       ApiCallback<T> callback) {
        ApiResult<T> result;
        try {
            result = parse(HttpManager.client.newCall(params.build()).execute(), type);
        } catch (Exception e) {
            if (callback != null) {
                fail(callback, "网络连接失败：" + e.getMessage());
            }
            return null;
        }
        if (callback != null) {
            deliver(result, callback);
        }
        return result;
    }

    private static void send(ApiRequestParams params, Callback httpCallback, ApiCallback<?> failure) {
        try {
            HttpManager.client.newCall(params.build()).enqueue(httpCallback);
        } catch (Exception e) {
            // A URL that can't be parsed or a body that can't be built.
            fail(failure, "请求参数错误：" + e.getMessage());
        }
    }

    private static String bodyOf(Response response) throws IOException {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        } finally {
            response.close();
        }
    }

    private static <T> ApiResult<T> parse(Response response, TypeReference<ApiResult<T>> type) throws IOException {
        ApiResult<T> result = JSON.parseObject(bodyOf(response), type);
        if (result == null) {
            throw new IOException("empty reply");
        }
        return result;
    }

    private static <T> void deliver(final ApiResult<T> result, final ApiCallback<T> callback) {
        runOnMain(new Runnable() {
            public void run() {
                callback.onResult(result);
                if (result.code == 0) {
                    callback.onSuccess(result.data);
                } else {
                    callback.onFail(result.code, result.msg);
                }
            }
        });
    }

    private static void fail(final ApiCallback<?> callback, final String message) {
        runOnMain(new Runnable() {
            public void run() {
                callback.onFail(ERROR_NETWORK, message);
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
