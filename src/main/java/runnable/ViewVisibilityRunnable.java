/*
 * Hides its view when run, so it can be posted to a handler.
 */
package runnable;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Hides a list's loading bar after a delay (kinds 8 and 9).
 */
public final class ViewVisibilityRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewVisibilityRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A ContentLoadingProgressBar hides through hide(), which keeps it up until its minimum
        // show time has passed instead of vanishing at once. Any other view is set GONE, so it
        // also stops taking layout space.
        if (view instanceof ContentLoadingProgressBar) {
            ((ContentLoadingProgressBar) view).hide();
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
