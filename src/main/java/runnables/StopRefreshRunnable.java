/*
 * Runs after a page of users has arrived and turns off the swipe-to-refresh spinner of whichever
 * screen the callback's target holds.
 */
package runnables;

import com.galvator.tipcalculator.ui.connections.ConnectionActivity;
import com.galvator.tipcalculator.ui.follow.FollowActivity;

import app.connection.ListResponseCallback;

/**
 * Posted when a page of users has arrived: stops the pull-to-refresh spinner of the connections
 * (kind 4) or follow (kind 5) screen.
 */
public final class StopRefreshRunnable implements Runnable {
    public final ListResponseCallback callback;
    public final int count;
    public final int kind;

    public StopRefreshRunnable(ListResponseCallback callback, int count, int kind) {
        this.callback = callback;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 4 treats the target as a ConnectionActivity, and every other kind, not only 5,
        // treats it as a FollowActivity. The target must therefore match the kind or the cast
        // throws. count is stored but not read here.
        switch (kind) {
            case 4:
                ((ConnectionActivity) callback.target).binding.swipeToRefresh.setRefreshing(false);
                break;
            default:
                ((FollowActivity) callback.target).binding.swipeRefresh.setRefreshing(false);
                break;
        }
    }
}
