/*
 * One method receives the poll's integer status code when it ends.
 */
package handlers;

/**
 * Told how a poll for new rows ended; 200 means it finished.
 */
public interface ResultCodeCallback {
    void onResult(int code);
}
