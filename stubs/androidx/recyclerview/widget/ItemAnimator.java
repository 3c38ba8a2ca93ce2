// Stands in for androidx RecyclerView.ItemAnimator.
package androidx.recyclerview.widget;

public class ItemAnimator {
    /** The stand-in list does not animate. */
    public boolean isRunning() {
        return false;
    }
}
