// Stands in for a library request-runner listener: onReady sends, onError fails.
package listener;

public interface TaskListener {
    void onReady();

    void onError(String message);
}
