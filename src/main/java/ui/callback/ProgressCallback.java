/*
 * Two calls: show when the work starts, then dismiss when it ends.
 */
package ui.callback;

/**
 * A progress indicator shown while a job runs and dismissed when it ends.
 */
public interface ProgressCallback {
    void show();

    void dismiss();
}
