/*
 * Maps confirm to runInBackground and cancel to runOnUiThread, both empty hooks for subclasses.
 * Despite their names, both run on whatever thread calls onConfirm or onCancel.
 */
package prompt;

/**
 * actions.ActionTask for two-way prompts: the green answer runs runInBackground, the red one
 * runOnUiThread.
 */
public class ActionTask extends actions.ActionTask {
    public ActionTask(int kind, int arg) {
        super(kind, arg);
    }

    @Override
    public void onConfirm() {
        runInBackground();
    }

    @Override
    public void onCancel() {
        runOnUiThread();
    }

    public void runInBackground() {
    }

    public void runOnUiThread() {
    }
}
