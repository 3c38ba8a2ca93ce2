/*
 * A popup answer where only cancel acts: it queues EventDeleteTask on the shared executor, so the
 * delete runs off the main thread. Confirm does nothing.
 */
package app.event.listeners;

import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.ui.event.EventActivity;

import app.dialog.PopupCallback;

/**
 * Answer to the event screen's delete prompt (kind 0). "Later" is the confirming button and keeps
 * the event; "delete" starts EventDeleteTask 0 off the main thread.
 */
public final class DeletePromptCallback implements PopupCallback {
    public final EventActivity activity;
    public final int kind;

    public DeletePromptCallback(EventActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
        // The task receives this callback and reaches the activity through it.
        FrameworkApplication.executor.execute(new EventDeleteTask(this, 0));
    }
}
