// Stands in for androidx RecyclerView.ItemAnimator, with its shrunk member names (f = isRunning).
package androidx.recyclerview.widget;

public class ItemAnimator {
    /** isRunning: the stand-in list does not animate. */
    public boolean f() {
        return false;
    }
}
