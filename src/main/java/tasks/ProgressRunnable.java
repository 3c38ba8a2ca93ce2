/*
 * Passes its bar and kind straight to widget.ProgressRunnable.
 */
package tasks;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * The profile screen's name for widget.ProgressRunnable.
 */
public final class ProgressRunnable extends widget.ProgressRunnable {
    public ProgressRunnable(ContentLoadingProgressBar progressBar, int kind) {
        super(progressBar, kind);
    }
}
