package core.base.network.request;

import android.util.Log;

/**
 * A config request that got no reply: the config stored before stays in use.
 */
public class ApiErrorListener {

    public final ApiRequestQueue queue;

    public ApiErrorListener(ApiRequestQueue queue) {
        this.queue = queue;
    }

    public void onErrorResponse(String errorMessage) {
        Log.e("ApiErrorListener", "config not loaded: " + errorMessage);
    }
}
