/*
 * A task whose run calls four overridable hooks in a fixed order; all of them are empty here.
 */
package tasks;

/**
 * action.ActionTask (a progress hook for kind 28) whose run is split in steps: onPrepare, execute, onExecute, then onComplete.
 */
public class ActionTask extends action.ActionTask {
    public ActionTask(int kind, int arg) {
        super(kind, arg);
    }

    @Override
    public void run() {
        // Subclasses override only the steps they need; the order prepare, execute, onExecute,
        // onComplete never changes.
        onPrepare();
        execute();
        onExecute();
        onComplete();
    }

    public void onPrepare() {
    }

    public void execute() {
    }

    public void onExecute() {
    }

    public void onComplete() {
    }
}
