/*
 * An action callback for when publishing from the bill section ends: onDone reloads the owner of
 * the BillBinder carried in the task's payload.
 */
package results;

import actions.ActionCallback;
import app.tip.list.TipActionTask;
import billing.BillBinder;

/**
 * Publishing from the bill section has ended: the editor shows its new state. wasInCloud tells
 * whether the event was already published before.
 */
public final class SaveResultCallback implements ActionCallback {
    public final int kind;
    public final TipActionTask task;
    public final boolean wasInCloud;

    public SaveResultCallback(int kind, TipActionTask task, boolean wasInCloud) {
        this.kind = kind;
        this.task = task;
        this.wasInCloud = wasInCloud;
    }

    /**
     * task.payload must be a BillBinder or the cast throws. kind and wasInCloud are kept on the
     * object, but onDone reads neither.
     */
    @Override
    public final void onDone() {
        ((BillBinder) task.payload).owner.reload();
    }
}
