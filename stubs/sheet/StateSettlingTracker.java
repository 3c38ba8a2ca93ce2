// Stands in for Material SideSheetBehavior's StateSettlingTracker: the state a settling sheet moves to.
package sheet;

public final class StateSettlingTracker {
    public boolean posted;
    public Object behavior;
    public int state;

    public StateSettlingTracker(Object behavior) {
        this.behavior = behavior;
    }

    /** Records the state to settle at; the settling frames are driven by the caller's runnable. */
    public void settle(int state) {
        this.state = state;
    }
}
