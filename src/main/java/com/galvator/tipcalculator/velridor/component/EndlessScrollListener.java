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
import textfield.ContextUtil;

/**
 * Load-more trigger shared by several screens. mode picks the target type: 0 SearchController, 1
 * SyncStatusPanel, 2 ConnectionActivity, 3 FollowActivity, 4 ChatActivity, 5 BookmarkListFragment,
 * 6 LiveFragment, and any other value EventsFragment. The target must match the mode or the cast
 * fails.
 */
public final class EndlessScrollListener extends OnFlingListener {
    public final Object target;
    public final int mode;

    public EndlessScrollListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean a(int dx, int dy) {
        switch (mode) {

            case 0: {
                SearchController st = (SearchController) target;
                // Acts only once the list cannot scroll further down. This mode always returns
                // false.
                if (!st.views.resultList.canScrollVertically(1)) {
                    b2_2.logScreenEvent("fetch_more", "search");
                    SearchCompleteCallback callback = new SearchCompleteCallback(st, 0);
                    // Stops if a fetch is already running, the query is empty, or the page is
                    // outside 1..lastPage. lastPage starts at 0, so nothing is fetched until a
                    // result has set it.
                    if (st.loading) {
                        return false;
                    }
                    String query = st.views.searchInput.getText().toString().trim();
                    if (query.isEmpty()) {
                        return false;
                    }
                    int p = st.page;
                    if (p > st.lastPage || p < 1) {
                        return false;
                    }
                    SearchResultListener cb = new SearchResultListener(st, callback, 1);
                    SyncApi.fetchMyEventsByQuery(query, p, st.pageSize, cb);
                }
                return false;
            }
            case 1: {
                SyncStatusPanel st1 = (SyncStatusPanel) target;
                if (!((RecyclerView)st1.views.cloudList).canScrollVertically(1)) {
                    b2_2.logScreenEvent("fetch_more", "tiplist");
                    TipListLoadCallback callback = new TipListLoadCallback(st1, 0);
                    if (st1.loading) return false;
                    int p = st1.page;
                    if (p > st1.lastPage || p < 1) return false;
                    TipListPageCallback cb = new TipListPageCallback(st1, callback, 1);
                    SyncApi.fetchMyEvents(p, st1.pageSize, cb);
                }
                return false;
            }
            case 2: {
                ConnectionActivity st2 = (ConnectionActivity) target;
                // The item count is taken before the load and handed to ScrollLoadTask.
                int count1 = st2.connectionAdapter.a();

                if (!st2.binding.list.canScrollVertically(1)) {

                    // Returns true when no load is started, either because one is already running
                    // or because no page is left.
                    if (st2.loadingMore) return true;

                    // The page is advanced first and pulled back when it passes the last one. With
                    // totalPages 3, page 3 becomes 4, is reset to 3, and nothing is loaded.
                    st2.currentPage++;

                    if (st2.currentPage > st2.totalPages) {
                        st2.currentPage = st2.totalPages;
                        return true;
                    }

                    // Set before the request so that scroll events arriving in between return
                    // early.
                    st2.loadingMore = true;

                    ScrollLoadTask callback1 = new ScrollLoadTask(this, count1, 2);
                    st2.loadConnections(callback1);
                }
                 return false;
            }
            case 3: {
                FollowActivity st3 = (FollowActivity) target;
                int count2 = st3.adapter.a();
                if (!st3.binding.list.canScrollVertically(1)) {
                    if (st3.refreshing) return true;
                    st3.page++;
                    // In this branch, offset acts as the last page number.
                    if (st3.page > st3.offset) {
                        st3.page = st3.offset;
                        return true;
                    }
                    st3.refreshing = true;
                    ScrollLoadTask callback1 = new ScrollLoadTask(this, count2, 3);
                    st3.fetchFollowList(callback1);
                }
                return false;
            }
            case 4: {
                ChatActivity st4 = (ChatActivity) target;
                boolean atBottom = !((RecyclerView) st4.binding.messageList).canScrollVertically(1);
                boolean atTop = !((RecyclerView) st4.binding.messageList).canScrollVertically(-1);

                ((ImageView) st4.binding.scrollDownButton).setVisibility(atBottom ? View.GONE : View.VISIBLE);
                ((TextView) st4.binding.unreadLabel).setVisibility(atBottom ? View.GONE : ((TextView) st4.binding.unreadLabel).getVisibility());

                // Reaching the bottom fetches messages without a busy check. Reaching the top
                // loads older history unless the screen is busy or blocked.
                if (atBottom) {
                    ChatRetryTask callback1 = new ChatRetryTask(st4, 2);
                    st4.fetchMessages(callback1);
                } else if (atTop) {
                    ChatRetryTask callback1 = new ChatRetryTask(st4, 3);
                    if (st4.busy || st4.blocked) {
                        return false;
                    }
                    ChatAdapter adapter = st4.adapter;
                    // The Id of the first loaded message, sent as "cid". It stays 0 when no
                    // message is loaded.
                    long oldest = 0L;
                    try {
                        oldest = adapter.messages.get(0).Id;
                    } catch (Exception e) {
                        // no message loaded yet: keep 0
                    }
                    String FUID = AppStorage.getUserId();
                    int offset = AppStorage.getIdNo();
                    int userId = st4.chatUser.UserIdNo;
                    ChatHistoryCallback listener1 = new ChatHistoryCallback(st4, callback1, 1);
                    Bundle params = BundleUtils.bundleOf("tag", "fetchHistoryOf", "a", "fold");
                    params.putString("no", String.valueOf(st4.myIdNo));
                    params.putString("fuid", FUID);
                    params.putString("from", String.valueOf(offset));
                    params.putString("to", String.valueOf(userId));
                    params.putString("cid", String.valueOf(oldest));
                    ContextUtil.sendRequest(AppUtils.chatUrl, params, RequestPriority.IMMEDIATE, listener1);
                }
                return false;
            }
            case 5: {
                BookmarkListFragment st5 = (BookmarkListFragment) target;
                int count3 = st5.adapter.a();
                if (!((RecyclerView)st5.binding.quinary).canScrollVertically(1)) {
                    if (st5.loading) return true;
                    st5.page++;
                    if (st5.page > st5.offset) {
                        st5.page = st5.offset;
                        return true;
                    }
                    st5.loading = true;
                    ScrollLoadTask callback1 = new ScrollLoadTask(this, count3, 4);
                    st5.fetchLikes(callback1);
                }
                 return false;
            }
            case 6: {
                LiveFragment st6 = (LiveFragment) target;
                int count4 = st6.adapter.a();
                if (!((RecyclerView)st6.binding.quinary).canScrollVertically(1)) {
                    if (st6.loading) return true;
                    st6.page++;
                    if (st6.page > st6.offset) {
                        st6.page = st6.offset;
                        return true;
                    }
                    st6.loading = true;
                    ScrollLoadTask callback1 = new ScrollLoadTask(this, count4, 5);
                    st6.fetchLive(callback1);
                }
                return false;
            }
        }
        // Every mode other than 0 to 6 ends up here.
        EventsFragment st9 = (EventsFragment) target;
        int count5 = st9.adapter.a();
        if (!st9.binding.list.canScrollVertically(1)) {
            if (st9.loading) return true;
            st9.page++;
            if (st9.page > st9.offset) {
                st9.page = st9.offset;
                return true;
            }
            st9.loading = true;
            ScrollLoadTask callback1 = new ScrollLoadTask(this, count5, 6);
            st9.fetchEvents(callback1);
        }
        return false;
    }
}
