/*
 * Reverses the base class's popup answer: confirm calls act, and cancel is emptied, so the popup
 * never reaches the inherited run and perform path.
 */
package actions;

/**
 * A dialog action whose work is act(): the dialog's confirm button runs it, its other button only
 * closes the dialog.
 */
public abstract class ConfirmTask extends ActionTask {
    public ConfirmTask(int kind, int type) {
        super(kind, type);
    }

    public abstract void act();

    @Override
    public void onConfirm() {
        act();
    }

    @Override
    public void onCancel() {
    }
}
