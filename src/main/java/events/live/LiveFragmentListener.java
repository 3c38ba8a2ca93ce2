/*
 * Implements BookmarkListFragment's callbacks in one class, with type naming the role. Type 0 is
 * pull-to-refresh, 1 completes the onStart fetch, 2 reports item counts, 3 handles row taps and 4
 * completes a swipe-refresh fetch. Type matters only in onComplete. There, type 1 finishes on the
 * calling thread, while other types post BookmarkRefreshTask kind 1 to the main handler, which
 * also clears loading.
 */
package events.live;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.ui.event.EventActivity;

import callback.ActionCallback;

import refresh.ListRefreshListener;

public final class LiveFragmentListener implements ListRefreshListener, ActionCallback, ItemCountListener, PositionListener {
    public final int type;
    public final BookmarkListFragment owner;

    public LiveFragmentListener(BookmarkListFragment bookmarkListFragment, int type) {
        this.type = type;
        this.owner = bookmarkListFragment;
    }

    @Override
    public final void onComplete() {
        BookmarkListFragment bookmarkListFragment = this.owner;
        switch (type) {
            case 1:
                bookmarkListFragment.adapter.showAll();
                bookmarkListFragment.hideProgressDelayed(new int[0]);
                ((SwipeRefreshLayout) bookmarkListFragment.binding.senary).setRefreshing(false);
                return;
            default:
                bookmarkListFragment.getClass();
                AppUtils.getMainHandler().post(new BookmarkRefreshTask(bookmarkListFragment, 1));
                return;
        }
    }

    @Override
    public final void onRefresh() {
        BookmarkListFragment bookmarkListFragment = this.owner;
        // Paging restarts from page 1 before the fetch runs on the background executor.
        bookmarkListFragment.page = 1;
        bookmarkListFragment.loading = true;
        bookmarkListFragment.offset = 0;
        FrameworkApplication.executor.execute(new BookmarkRefreshTask(bookmarkListFragment, 0));
    }

    /**
     * A count of zero shows the empty view; any other count hides it.
     */
    @Override
    public final void onCountChanged(int count) {
        ((RelativeLayout) this.owner.binding.tertiary).setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onPositionSelected(int position) {
        // The tapped position is looked up in the fragment's current adapter.
        EventActivity.openReadOnly(this.owner.adapter.getItem(position).Uid);
    }
}
