// Stand-in for SwipeRefreshLayout.OnRefreshListener (method a()).
package androidx.swiperefreshlayout.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    void a();

    @Override
    default void onRefresh() {
        a();
    }
}
