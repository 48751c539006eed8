/*
 * Forwards a request through BaseApi.requestString and splits its outcome between the two
 * listeners; nothing is parsed here.
 */
package core.base.network.request;

import lib.core.network.api.callback.BaseApi;
import lib.core.network.api.callback.StringCallback;
import lib.core.network.request.ApiRequestParams;

/**
 * Sends requests whose replies the listeners read themselves (the splash config request).
 */
public class ApiRequestQueue extends BaseApi {

    /**
     * Both listeners run on the main thread: successListener gets only the text of a 2xx reply,
     * while errorListener gets transport failures, non-2xx replies and requests that could not be
     * built.
     */
    public void request(ApiRequestParams params, final ApiSuccessListener successListener,
                        final ApiErrorListener errorListener) {
        requestString(params, new StringCallback() {
            @Override
            public void onResult(String body) {
                successListener.onResponse(body);
            }

            @Override
            public void onFail(String errorMessage) {
                errorListener.onErrorResponse(errorMessage);
            }
        });
    }
}
