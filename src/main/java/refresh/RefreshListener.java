/*
 * Adds nothing to SwipeRefreshLayout.OnRefreshListener beyond a type of its own.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh listener.
 */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    @Override
    void onRefresh();
}
