// Stands in for a library's pending action: execute runs it.
package app.task;

public class PendingAction {
    public final Runnable action;

    public PendingAction(Runnable action) {
        this.action = action;
    }

    public static void execute(PendingAction pendingAction) {
        pendingAction.action.run();
    }
}
