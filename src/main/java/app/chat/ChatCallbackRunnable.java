/*
 * Wraps an ActionCallback as a Runnable so its retry can be posted to a handler or executor. run
 * skips a null callback, and every mode value takes the same branch.
 */
package app.chat;

import app.callbacks.ActionCallback;

public final class ChatCallbackRunnable implements Runnable {

    public final ActionCallback callback;
    public final int mode;

    public ChatCallbackRunnable(ActionCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (mode) {
            default:
                if (callback != null) {
                    callback.retry();
                }
                break;
        }
    }
}
