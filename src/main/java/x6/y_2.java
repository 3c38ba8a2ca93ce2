package x6;

/**
 * A dialog action whose work is f(): confirming the dialog runs it.
 */
public abstract class y_2 extends actions.ActionTask {
    public y_2(int kind, int type) {
        super(kind, type);
    }

    public abstract void f();

    @Override
    public void run() {
        f();
    }
}
