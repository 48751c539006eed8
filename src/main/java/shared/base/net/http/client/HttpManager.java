package shared.base.net.http.client;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttp client that the network layer sends every request through.
 */
public class HttpManager {

    public static OkHttpClient client = new OkHttpClient();

    /**
     * @param debug          whether requests are logged
     * @param timeoutSeconds connect, read and write timeout
     */
    public static void initHttp(Context context, boolean debug, int timeoutSeconds) {
        client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
    }
}
