package lib.core.network.api.callback;

/**
 * The body of a reply as text, on the main thread.
 */
public interface StringCallback {

    void onResult(String body);

    void onFail(String errorMessage);
}
