// Stands in for androidx GridLayoutManager: rows of spanCount columns (s1 = setSpanCount).
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    /** setSpanCount */
    public void s1(int count) {
        spanCount = count;
        s0();
    }
}
