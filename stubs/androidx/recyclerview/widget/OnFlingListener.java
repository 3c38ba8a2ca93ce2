// Stands in for androidx RecyclerView.OnFlingListener, with its shrunk member names (a = onFling).
package androidx.recyclerview.widget;

public abstract class OnFlingListener {
    /** onFling: true when the fling was handled. */
    public abstract boolean a(int velocityX, int velocityY);
}
