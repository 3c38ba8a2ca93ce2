/*
 * Adds the ProgressCallback type to the actions.ActionTask base and passes kind and arg straight
 * through.
 */
package action;

import ui.callback.ProgressCallback;

/**
 * actions.ActionTask under this name; also handed on as a progress callback (kind 28).
 */
public class ActionTask extends actions.ActionTask implements ProgressCallback {
    public ActionTask(int kind, int arg) {
        super(kind, arg);
    }
}
