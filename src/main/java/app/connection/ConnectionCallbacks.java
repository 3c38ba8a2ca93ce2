/*
 * Handles pull-to-refresh and load completion for ConnectionActivity. onRefresh resets paging and
 * starts a load on the executor. onComplete redraws the list directly for index 1; for any other
 * index it posts ConnectionRunnable kind 1 to the main thread.
 */
package app.connection;

import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.ui.connections.ConnectionActivity;

import callback.ActionCallback;
import refresh.RefreshListener;

public final class ConnectionCallbacks implements RefreshListener, ActionCallback {
    public final int index;
    public final ConnectionActivity activity;

    public ConnectionCallbacks(ConnectionActivity connectionActivity, int index) {
        this.index = index;
        this.activity = connectionActivity;
    }

    @Override
    public final void onComplete() {
        switch (this.index) {
            case 1:
                activity.connectionAdapter.refresh();
                return;
            default:
                AppUtils.getMainHandler().post(new ConnectionRunnable(activity, 1));
        }
    }

    @Override
    public final void onRefresh() {
        // Paging restarts at page 1 with no known page total, and this happens before the load is
        // queued.
        activity.currentPage = 1;
        activity.loadingMore = true;
        activity.totalPages = 0;
        FrameworkApplication.executor.execute(new ConnectionRunnable(activity, 0));
    }
}
