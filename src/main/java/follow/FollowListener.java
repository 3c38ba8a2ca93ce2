/*
 * Drives the follow screen's pull-to-refresh. A refresh resets paging on the activity and fetches
 * the first page. When that load finishes, the list is redrawn and the refresh flag and spinner
 * are cleared.
 */
package follow;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ActionCallback;

import com.galvator.tipcalculator.ui.follow.FollowActivity;

/**
 * The follow screen's list events: kind 0 is the pull-to-refresh listener, which loads the first
 * page again; kind 1 is told when a page is in and shows it.
 */
public final class FollowListener implements SwipeRefreshLayout.OnRefreshListener, ActionCallback {
    public final FollowActivity activity;
    public final int kind;

    public FollowListener(FollowActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        // Clearing totalPages means the page count is unknown again until the new first page
        // answers.
        activity.totalPages = FollowActivity.NONE;
        activity.refreshing = true;
        // The new kind-1 listener receives onDone when this fetch ends.
        activity.fetchFollowList(new FollowListener(activity, 1));
    }

    @Override
    public void onDone() {
        // The redraw comes before refreshing is cleared, so the list shows the new rows by the
        // time the flag drops.
        activity.adapter.notifyDataSetChanged();
        activity.refreshing = false;
        activity.binding.swipeRefresh.setRefreshing(false);
    }
}
