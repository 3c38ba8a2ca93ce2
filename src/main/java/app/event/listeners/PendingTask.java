/*
 * Carries out a quit-prompt answer on action.activity. Kind 0 can run on a worker because it posts
 * its closing step to the main handler. Any other kind runs the close directly on the calling
 * thread.
 */
package app.event.listeners;

import com.galvator.libs.AppUtils;

/**
 * The quit prompt's answers. Kind 0 (save) stores the event, publishes it when public, then closes
 * the screen on the main thread; kind 1 closes without saving.
 */
public final class PendingTask implements Runnable {
    public final EventDialogAction action;
    public final int kind;

    public PendingTask(EventDialogAction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            // The event is saved and then published, and both steps finish before the close is
            // posted.
            action.activity.event.persist();
            action.activity.event.postIfPublic();
            AppUtils.getMainHandler().post(new EventActionRunnable(action.activity, 7));
            return;
        }
        new EventActionRunnable(action.activity, 7).run();
    }
}
