// Stands in for androidx GridLayoutManager: rows of spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    public void setSpanCount(int count) {
        spanCount = count;
        requestLayout();
    }
}
