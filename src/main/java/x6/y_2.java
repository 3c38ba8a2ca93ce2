package x6;

/**
 * A dialog action whose work is f(): the dialog's confirm button runs it, its other button only
 * closes the dialog.
 */
public abstract class y_2 extends actions.ActionTask {
    public y_2(int kind, int type) {
        super(kind, type);
    }

    public abstract void f();

    @Override
    public void onConfirm() {
        f();
    }

    @Override
    public void onCancel() {
    }
}
