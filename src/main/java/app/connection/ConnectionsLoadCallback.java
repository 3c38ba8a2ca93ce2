/*
 * Applies one page of connection search results to a ConnectionActivity. onStart shows the
 * activity's progress bar. onSuccess posts a task carrying the query and refills the activity's
 * connection list from the JSON array. Then, like onFailure, it calls showLoadingDelayed and
 * notifies the optional callback.
 */
package app.connection;


import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.connections.ConnectionActivity;
import com.galvator.tipcalculator.ui.user.UserInfo;

import media.audio.track.TaskRunnable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class ConnectionsLoadCallback extends net.PageRequestListener {
    public final ConnectionActivity activity;
    public final String query;
    /**
     * May be null, so it is checked before each onDone call.
     */
    public final handlers.ActionCallback callback;

    public ConnectionsLoadCallback(ConnectionActivity activity, String query, CallbackDispatcher dispatcher) {
        super();
        this.activity = activity;
        this.query = query;
        this.callback = dispatcher;
    }

    @Override
    public final void onFailure(String message) {
        int[] none = new int[0];
        activity.showLoadingDelayed(none);
        handlers.ActionCallback actionCallback = callback;
        if (actionCallback != null) {
            actionCallback.onDone();
        }
    }

    @Override
    public final void onSuccess(int total, int count, JSONArray array) {
        // Queued before any parsing, so it reaches the main thread whatever the page contains.
        AppUtils.getMainHandler().post(new TaskRunnable(this, 21, query));
        // Breaking out of done skips the stack trace. A parse error leaves parse and prints it,
        // and both paths reach the finish steps below.
        done: {
            Throwable error;
            parse: {
                int currentPage;
                try {
                    // Keeps the JSONException catch below valid for this block.
                    if (false) {
                        throw (JSONException) null;
                    }
                    // A null or empty page clears only the adapter rows and keeps
                    // activity.connections as it was.
                    if (array == null || array.length() <= 0) {
                        UserListAdapter adapter = activity.connectionAdapter;
                        adapter.items.clear();
                        adapter.notifyDataSetChanged();
                        break done;
                    }
                    currentPage = activity.currentPage;
                } catch (JSONException parseError) {
                    error = parseError;
                    break parse;
                }
                ArrayList connections = activity.connections;
                try {
                    // Page 1 starts over by clearing both the list and the adapter; later pages
                    // append, e.g. a second page of 10 brings 20 entries to 30.
                    if (currentPage == 1) {
                        connections.clear();
                        UserListAdapter adapter = activity.connectionAdapter;
                        adapter.items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    activity.totalPages = total;
                    for (int index = 0; index < array.length(); index++) {
                        // Each element is re-serialized and parsed by UserInfo.fromJson; a
                        // JSONException midway keeps the entries already added.
                        connections.add(UserInfo.fromJson(array.getJSONObject(index).toString()));
                    }
                    break done;
                } catch (JSONException parseError) {
                    error = parseError;
                }
            }
            error.printStackTrace();
        }
        // Reached after a filled page, an empty page or a parse error.
        activity.showLoadingDelayed();
        handlers.ActionCallback actionCallback = callback;
        if (actionCallback != null) {
            actionCallback.onDone();
        }
    }

    @Override
    public final void onStart() {
        activity.binding.progressBar.show();
    }
}
