/*
 * A single show hook for an indicator of a request in progress.
 */
package actions;

/**
 * Shows that a request is running.
 */
public interface LoadingAction {
    void show();
}
