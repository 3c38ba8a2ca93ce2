package listeners;

/**
 * Told that a job failed.
 */
public interface ErrorCallback {
    void onError();
}
