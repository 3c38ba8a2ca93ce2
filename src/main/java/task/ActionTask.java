/*
 * A thin subclass passing kind and arg straight to actions.ActionTask.
 */
package task;

/**
 * actions.ActionTask under this name.
 */
public class ActionTask extends actions.ActionTask {
    public ActionTask(int kind, int arg) {
        super(kind, arg);
    }
}
