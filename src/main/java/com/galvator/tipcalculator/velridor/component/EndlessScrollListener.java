/*
 * Reacts to a fling on one of several lists and, when that list can scroll no further, asks the
 * screen behind it for more data. The mode given at construction picks both the type that target
 * is cast to and the branch that runs. Modes 0 to 6 each have a case, and any other mode falls
 * through to the events-fragment code after the switch. Each branch reads and updates paging state
 * kept on the target itself, namely page counters, a last-page bound and a loading or refreshing
 * flag, so the target and its load callbacks share that state with this listener. Mode 4 instead
 * checks both ends of a chat list and can request older messages from the top.
 */
package com.galvator.tipcalculator.velridor.component;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.OnFlingListener;

import app.chat.ChatAdapter;
import app.chat.ChatHistoryCallback;
import app.chat.ChatRetryTask;
import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.libs.BundleUtils;
import com.google.common.collect.b2_2;
import com.galvator.tipcalculator.ui.connections.ConnectionActivity;
import com.galvator.tipcalculator.ui.follow.FollowActivity;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;
import events.live.BookmarkListFragment;
import events.live.EventsFragment;
import events.live.LiveFragment;
import network.RequestPriority;
import paging.ScrollLoadTask;
import sync.SyncApi;
import network.RequestClient;

public final class EndlessScrollListener extends OnFlingListener {
    /**
     * Cast to a concrete screen type inside onFling according to mode; a target whose type does
     * not match the mode throws ClassCastException on the first fling.
     */
    public final Object target;
    public final int mode;

    public EndlessScrollListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onFling(int dx, int dy) {
        switch (mode) {

            case 0: {
                SearchController search = (SearchController) target;
                // canScrollVertically(1) is false once the list cannot move further down, so this
                // block runs only when the last rows are reached.
                if (!search.views.resultList.canScrollVertically(1)) {
                    b2_2.logScreenEvent("fetch_more", "search");
                    // The completion callback is built before the guards below, but no request is
                    // sent if any guard returns.
                    SearchCompleteCallback callback = new SearchCompleteCallback(search, 0);
                    if (search.loading) {
                        return false;
                    }
                    String query = search.views.searchInput.getText().toString().trim();
                    if (query.isEmpty()) {
                        return false;
                    }
                    // The page to fetch must lie in 1..lastPage. With SearchController's starting
                    // values (page 1, lastPage 0) the check 1 > 0 returns false here, so scrolling
                    // fetches nothing until a response has raised lastPage.
                    int p = search.page;
                    if (p > search.lastPage || p < 1) {
                        return false;
                    }
                    SearchResultListener cb = new SearchResultListener(search, callback, 1);
                    SyncApi.fetchMyEventsByQuery(query, p, search.pageSize, cb);
                }
                return false;
            }
            case 1: {
                SyncStatusPanel panel = (SyncStatusPanel) target;
                if (!((RecyclerView)panel.views.cloudList).canScrollVertically(1)) {
                    b2_2.logScreenEvent("fetch_more", "tiplist");
                    // TipListPageCallback kind 1 sets panel.loading in onStart and appends the
                    // page in onResults; TipListLoadCallback kind 0 then clears loading, hides the
                    // progress bar and scrolls the cloud list.
                    TipListLoadCallback callback = new TipListLoadCallback(panel, 0);
                    if (panel.loading) return false;
                    int p = panel.page;
                    // Same 1..lastPage bound as mode 0. TipListRefreshTask kind 0 resets lastPage
                    // to 0, so after a reset this branch sends nothing until a page response sets
                    // lastPage again.
                    if (p > panel.lastPage || p < 1) return false;
                    TipListPageCallback cb = new TipListPageCallback(panel, callback, 1);
                    SyncApi.fetchMyEvents(p, panel.pageSize, cb);
                }
                return false;
            }
            case 2: {
                ConnectionActivity activity = (ConnectionActivity) target;
                // The item count is taken before any request, so ScrollLoadTask receives the size
                // the list had before this page was added.
                int count = activity.connectionAdapter.getItemCount();

                if (!activity.binding.list.canScrollVertically(1)) {

                    if (activity.loadingMore) return true;

                    // The page is advanced first and clamped back if it passes the bound: with
                    // currentPage 5 and totalPages 5 it becomes 6, is reset to 5, and true is
                    // returned without a request.
                    activity.currentPage++;

                    if (activity.currentPage > activity.totalPages) {
                        activity.currentPage = activity.totalPages;
                        return true;
                    }

                    // Set before the request, so another fling at the bottom returns true at the
                    // loadingMore check until something clears the flag.
                    activity.loadingMore = true;

                    ScrollLoadTask callback = new ScrollLoadTask(this, count, 2);
                    activity.loadConnections(callback);
                }
                 return false;
            }
            case 3: {
                FollowActivity activity = (FollowActivity) target;
                int count = activity.adapter.getItemCount();
                if (!activity.binding.list.canScrollVertically(1)) {
                    if (activity.refreshing) return true;
                    activity.page++;
                    // In this branch, totalPages is the last page number.
                    if (activity.page > activity.totalPages) {
                        activity.page = activity.totalPages;
                        return true;
                    }
                    // refreshing plays the part loadingMore has in mode 2: it is set here and
                    // checked above.
                    activity.refreshing = true;
                    ScrollLoadTask callback = new ScrollLoadTask(this, count, 3);
                    activity.fetchFollowList(callback);
                }
                return false;
            }
            case 4: {
                ChatActivity activity = (ChatActivity) target;
                // A negative direction checks the top edge. The scroll-down button is shown
                // whenever the list is not at the bottom, and the unread label is hidden at the
                // bottom and otherwise keeps its current visibility.
                boolean atBottom = !((RecyclerView) activity.binding.messageList).canScrollVertically(1);
                boolean atTop = !((RecyclerView) activity.binding.messageList).canScrollVertically(-1);

                ((ImageView) activity.binding.scrollDownButton).setVisibility(atBottom ? View.GONE : View.VISIBLE);
                ((TextView) activity.binding.unreadLabel).setVisibility(atBottom ? View.GONE : ((TextView) activity.binding.unreadLabel).getVisibility());

                // The busy and blocked checks apply only to the top branch; reaching the bottom
                // calls fetchMessages directly.
                if (atBottom) {
                    ChatRetryTask callback = new ChatRetryTask(activity, 2);
                    activity.fetchMessages(callback);
                } else if (atTop) {
                    ChatRetryTask callback = new ChatRetryTask(activity, 3);
                    if (activity.busy || activity.blocked) {
                        return false;
                    }
                    ChatAdapter adapter = activity.adapter;
                    long oldest = 0L;
                    try {
                        // The first entry's Id is sent below as cid.
                        oldest = adapter.messages.get(0).Id;
                    } catch (Exception e) {
                        // no message loaded yet: keep 0
                    }
                    String FUID = AppStorage.getUserId();
                    int offset = AppStorage.getIdNo();
                    int userId = activity.chatUser.UserIdNo;
                    ChatHistoryCallback listener = new ChatHistoryCallback(activity, callback, 1);
                    // Every value goes into the bundle as a string. The request goes to
                    // AppUtils.chatUrl with IMMEDIATE priority, and ChatHistoryCallback kind 1
                    // receives the response together with the ChatRetryTask kind 3 built above.
                    Bundle params = BundleUtils.bundleOf("tag", "fetchHistoryOf", "a", "fold");
                    params.putString("no", String.valueOf(activity.myIdNo));
                    params.putString("fuid", FUID);
                    params.putString("from", String.valueOf(offset));
                    params.putString("to", String.valueOf(userId));
                    params.putString("cid", String.valueOf(oldest));
                    RequestClient.sendRequest(AppUtils.chatUrl, params, RequestPriority.IMMEDIATE, listener);
                }
                return false;
            }
            case 5: {
                BookmarkListFragment fragment = (BookmarkListFragment) target;
                int count = fragment.adapter.getItemCount();
                if (!((RecyclerView)fragment.binding.quinary).canScrollVertically(1)) {
                    if (fragment.loading) return true;
                    fragment.page++;
                    // Here offset serves as the last-page bound: with page 4 and offset 4 the
                    // increment gives 5, which is clamped back to 4, and true is returned.
                    if (fragment.page > fragment.offset) {
                        fragment.page = fragment.offset;
                        return true;
                    }
                    fragment.loading = true;
                    // From here on the third ScrollLoadTask argument differs from mode: modes 5
                    // and 6 pass 4 and 5, and the fallback below passes 6.
                    ScrollLoadTask callback = new ScrollLoadTask(this, count, 4);
                    fragment.fetchLikes(callback);
                }
                 return false;
            }
            case 6: {
                LiveFragment fragment = (LiveFragment) target;
                int count = fragment.adapter.getItemCount();
                if (!((RecyclerView)fragment.binding.quinary).canScrollVertically(1)) {
                    if (fragment.loading) return true;
                    fragment.page++;
                    if (fragment.page > fragment.offset) {
                        fragment.page = fragment.offset;
                        return true;
                    }
                    fragment.loading = true;
                    ScrollLoadTask callback = new ScrollLoadTask(this, count, 5);
                    fragment.fetchLive(callback);
                }
                return false;
            }
        }
        // Reached for any mode other than 0 to 6, and follows the same loading check,
        // increment-and-clamp and fetch steps as mode 5.
        EventsFragment fragment = (EventsFragment) target;
        int count = fragment.adapter.getItemCount();
        if (!fragment.binding.list.canScrollVertically(1)) {
            if (fragment.loading) return true;
            fragment.page++;
            if (fragment.page > fragment.offset) {
                fragment.page = fragment.offset;
                return true;
            }
            fragment.loading = true;
            ScrollLoadTask callback = new ScrollLoadTask(this, count, 6);
            fragment.fetchEvents(callback);
        }
        return false;
    }
}
