/*
 * Adapts ResultCodeCallback, so an integer result code reaches onFailure boxed as an Integer.
 */
package app.callbacks;

/**
 * Told when a chat request ends without new rows; error is the code or message. The poll's result
 * code arrives here too.
 */
public interface ErrorCallback extends handlers.ResultCodeCallback {
    void onFailure(Object error);

    @Override
    default void onResult(int code) {
        onFailure(code);
    }
}
