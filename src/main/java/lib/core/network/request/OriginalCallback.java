package lib.core.network.request;

import okhttp3.ResponseBody;

/**
 * Receives a reply as it came, e.g. a file to save. Both methods run on the main thread; read the
 * body on a worker thread and close it when done.
 */
public interface OriginalCallback {

    void onResponse(ResponseBody body);

    void onFail(int errorCode, String errorMessage);
}
