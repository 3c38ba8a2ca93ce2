/*
 * ProgressRunnable subclass that adds nothing; running it hides the given bar the same way.
 */
package widget;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * The follow screen's name for ProgressRunnable.
 */
public final class VisibilityRunnable extends ProgressRunnable {
    public VisibilityRunnable(ContentLoadingProgressBar progressBar, int kind) {
        super(progressBar, kind);
    }
}
