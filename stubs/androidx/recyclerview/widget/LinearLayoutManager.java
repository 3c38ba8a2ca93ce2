// Stands in for androidx LinearLayoutManager: the vertical list layout of the RecyclerView stand-in.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    public int findFirstVisibleItemPosition() {
        RecyclerView rv = recyclerView;
        if (rv == null) return -1;
        for (int k = 0; k < rv.getChildCount(); k++) {
            View child = rv.getChildAt(k);
            if (child.getBottom() > rv.getScrollY() && child.getVisibility() != View.GONE) return rv.getChildViewHolder(child).getAdapterPosition();
        }
        return -1;
    }

    public int findLastVisibleItemPosition() {
        RecyclerView rv = recyclerView;
        if (rv == null) return -1;
        for (int k = rv.getChildCount() - 1; k >= 0; k--) {
            View child = rv.getChildAt(k);
            if (child.getTop() < rv.getScrollY() + rv.getHeight() && child.getVisibility() != View.GONE) return rv.getChildViewHolder(child).getAdapterPosition();
        }
        return -1;
    }
}
