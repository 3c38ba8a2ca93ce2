/*
 * Redeclares onRefresh unchanged, so an implementer can be passed wherever SwipeRefreshLayout
 * expects a refresh listener.
 */
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Told when a list is pulled to refresh.
 */
public interface SwipeRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    @Override
    void onRefresh();
}
