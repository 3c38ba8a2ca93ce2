package tasks;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * The profile screen's name for widget.ProgressRunnable.
 */
public final class IndexedRunnable extends widget.ProgressRunnable {
    public IndexedRunnable(ContentLoadingProgressBar progressBar, int kind) {
        super(progressBar, kind);
    }
}
