/*
 * Runs the two halves of a live swipe refresh. Kind 0 is executed on FrameworkApplication.executor
 * by LiveListener.onRefresh and calls fetchLive with a kind-6 listener. Any other kind is posted
 * to the main handler on completion; it shows all rows, schedules the progress runnable, stops the
 * refresh spinner and clears loading.
 */
package events.live;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class LiveRefreshTask implements Runnable {
    public final int kind;
    public final LiveFragment target;

    public LiveRefreshTask(LiveFragment liveFragment, int kind) {
        this.kind = kind;
        this.target = liveFragment;
    }

    @Override
    public final void run() {
        LiveFragment liveFragment = this.target;
        switch (this.kind) {
            case 0:
                liveFragment.getClass();
                liveFragment.fetchLive(new LiveListener(liveFragment, 6));
                return;
            default:
                liveFragment.adapter.showAll();
                liveFragment.hideProgressDelayed(new int[0]);
                ((SwipeRefreshLayout) liveFragment.binding.senary).setRefreshing(false);
                liveFragment.loading = false;
                return;
        }
    }
}
