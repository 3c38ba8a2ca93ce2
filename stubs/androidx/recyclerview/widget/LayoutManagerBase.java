// Stands in for androidx RecyclerView.LayoutManager.
package androidx.recyclerview.widget;

public abstract class LayoutManagerBase {
    RecyclerView recyclerView;
    /** height of the list */
    public int height;
    /** width of the list */
    public int width;

    public final int getPaddingBottom() {
        return recyclerView == null ? 0 : recyclerView.getPaddingBottom();
    }

    public final int getPaddingLeft() {
        return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
    }

    public final int getPaddingRight() {
        return recyclerView == null ? 0 : recyclerView.getPaddingRight();
    }

    public final int getPaddingTop() {
        return recyclerView == null ? 0 : recyclerView.getPaddingTop();
    }

    public final void requestLayout() {
        if (recyclerView != null) recyclerView.requestLayout();
    }
}
