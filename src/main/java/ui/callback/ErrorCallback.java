/*
 * One-method interface that receives the request's int status code and returns nothing.
 */
package ui.callback;

/**
 * Told the status code a list request ended with.
 */
public interface ErrorCallback {
    void onError(int code);
}
