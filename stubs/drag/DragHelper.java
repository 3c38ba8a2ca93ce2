// Stands in for androidx ViewDragHelper (whether a released view is still settling).
package drag;

public class DragHelper {
    public boolean settling;

    /** True while the settle animation has frames left. */
    public boolean continueSettling() {
        return settling;
    }
}
