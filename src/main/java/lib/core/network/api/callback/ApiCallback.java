package lib.core.network.api.callback;

import com.blulioncn.network.api.smart.ApiResult;

/**
 * The answer to one request, on the main thread: onResult gets every parsed reply first, then
 * onSuccess gets its data (code 0) or onFail its code and message. A reply that never came or could
 * not be read fails with code BaseApi.ERROR_NETWORK.
 */
public interface ApiCallback<T> {

    void onResult(ApiResult<T> result);

    void onFail(int errorCode, String errorMessage);

    void onSuccess(T data);
}
