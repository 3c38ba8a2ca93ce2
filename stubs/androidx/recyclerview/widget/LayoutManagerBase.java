// Stands in for androidx RecyclerView.LayoutManager, with its shrunk member names (o = height, n = width, E/F/G/H = paddings).
package androidx.recyclerview.widget;

public abstract class LayoutManagerBase {
    RecyclerView recyclerView;
    /** height of the list */
    public int o;
    /** width of the list */
    public int n;

    /** getPaddingBottom */
    public final int E() {
        return recyclerView == null ? 0 : recyclerView.getPaddingBottom();
    }

    /** getPaddingLeft */
    public final int F() {
        return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
    }

    /** getPaddingRight */
    public final int G() {
        return recyclerView == null ? 0 : recyclerView.getPaddingRight();
    }

    /** getPaddingTop */
    public final int H() {
        return recyclerView == null ? 0 : recyclerView.getPaddingTop();
    }

    /** requestLayout */
    public final void s0() {
        if (recyclerView != null) recyclerView.requestLayout();
    }
}
