/*
 * Adds nothing to SwipeRefreshLayout.OnRefreshListener beyond a type of its own.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Told when a list is pulled to refresh.
 */
public interface ListRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    @Override
    void onRefresh();
}
