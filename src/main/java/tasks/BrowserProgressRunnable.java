/*
 * Sets the in-app browser's progress bar to a fixed value when run, for posting to the UI thread.
 */
package tasks;

import app.web.BrowserWebClient;

/**
 * Posted by the in-app browser's page client (kind 3): sets its progress bar to the value.
 */
public final class BrowserProgressRunnable implements Runnable {
    public final BrowserWebClient client;
    public final int progress;
    public final int kind;

    public BrowserProgressRunnable(BrowserWebClient client, int progress, int kind) {
        this.client = client;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // If the client has no bar, this does nothing. The value is passed on without clamping.
        if (client.progressBar != null) {
            client.progressBar.setProgress(progress);
        }
    }
}
