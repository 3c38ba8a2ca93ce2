// Stand-in for SwipeRefreshLayout.OnRefreshListener under its obfuscated name (l2.j_2, method a()).
package l2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface j_2 extends SwipeRefreshLayout.OnRefreshListener {
    void a();

    @Override
    default void onRefresh() {
        a();
    }
}
