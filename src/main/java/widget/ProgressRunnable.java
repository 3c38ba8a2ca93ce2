/*
 * Runnable that hides a ContentLoadingProgressBar when it is run, for example after being posted
 * once a screen's data arrives.
 */
package widget;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Hides a screen's loading bar once its data is in (kind 5 connections, 7 follow list, 10 profile).
 */
public class ProgressRunnable implements Runnable {
    public final ContentLoadingProgressBar progressBar;
    public final int kind;

    public ProgressRunnable(ContentLoadingProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public void run() {
        // ContentLoadingProgressBar.hide holds the bar on screen for its minimum show time if it
        // just appeared. It cancels a pending delayed show if the bar has not appeared yet.
        progressBar.hide();
    }
}
