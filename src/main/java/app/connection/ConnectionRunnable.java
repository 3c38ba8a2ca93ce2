/*
 * Runs one of two ConnectionActivity steps chosen by index. Kind 0 loads connections, and any
 * other kind refreshes the list, stops the swipe spinner and clears loadingMore.
 */
package app.connection;


import com.galvator.tipcalculator.ui.connections.ConnectionActivity;

public final class ConnectionRunnable implements Runnable {
    public final int index;
    public final ConnectionActivity activity;

    public ConnectionRunnable(ConnectionActivity connectionActivity, int index) {
        this.index = index;
        this.activity = connectionActivity;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                // Index 3 makes completion take ConnectionCallbacks' posting branch, which returns
                // here with kind 1 on the main thread.
                ConnectionCallbacks callbacks = new ConnectionCallbacks(activity,3);
                activity.loadConnections(callbacks);
                return;
            default:
                activity.connectionAdapter.refresh();
                activity.showLoadingDelayed();
                activity.binding.swipeRefresh.setRefreshing(false);
                activity.loadingMore = false;
        }
    }
}
