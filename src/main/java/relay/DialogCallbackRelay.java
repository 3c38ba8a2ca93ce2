/*
 * When a job is done, creates a fresh ActionDispatcher with this relay's kind and target and calls
 * its onAction at once, on the calling thread.
 */
package relay;

import actions.ActionCallback;
import app.velridor.callbacks.ActionDispatcher;

/**
 * Passes a finished job on to the ActionDispatcher of the same kind and target.
 */
public final class DialogCallbackRelay implements ActionCallback {
    public final int kind;
    public final Object target;

    public DialogCallbackRelay(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDone() {
        new ActionDispatcher(kind, target).onAction();
    }
}
