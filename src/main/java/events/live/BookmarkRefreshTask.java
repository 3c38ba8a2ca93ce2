/*
 * Runs the two halves of a bookmark swipe refresh. Kind 0 is executed on
 * FrameworkApplication.executor by LiveFragmentListener.onRefresh and calls fetchLikes with a
 * kind-4 listener. Any other kind is posted to the main handler when that fetch completes; it
 * shows all rows, schedules the progress runnable, stops the refresh spinner and clears loading.
 */
package events.live;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class BookmarkRefreshTask implements Runnable {
    public final int kind;
    public final BookmarkListFragment target;

    public BookmarkRefreshTask(BookmarkListFragment bookmarkListFragment, int kind) {
        this.kind = kind;
        this.target = bookmarkListFragment;
    }

    @Override
    public final void run() {
        BookmarkListFragment bookmarkListFragment = this.target;
        switch (this.kind) {
            case 0:
                bookmarkListFragment.getClass();
                bookmarkListFragment.fetchLikes(new LiveFragmentListener(bookmarkListFragment, 4));
                return;
            default:
                bookmarkListFragment.adapter.showAll();
                bookmarkListFragment.hideProgressDelayed(new int[0]);
                ((SwipeRefreshLayout) bookmarkListFragment.binding.senary).setRefreshing(false);
                bookmarkListFragment.loading = false;
                return;
        }
    }
}
