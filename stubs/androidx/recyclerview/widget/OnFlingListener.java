// Stands in for androidx RecyclerView.OnFlingListener.
package androidx.recyclerview.widget;

public abstract class OnFlingListener {
    /** True when the fling was handled. */
    public abstract boolean onFling(int velocityX, int velocityY);
}
