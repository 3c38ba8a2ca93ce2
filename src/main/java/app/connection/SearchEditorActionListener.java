/*
 * Handles the keyboard action key for two screens chosen by index. Index 0 runs a connections
 * search, and any other index stores chat input. The search resets ConnectionActivity's paging
 * fields and sends a request whose response goes to a ConnectionsLoadCallback built with the query
 * text.
 */
package app.connection;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.libs.BundleUtils;
import com.galvator.tipcalculator.ui.connections.ConnectionActivity;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;

import android.app.Activity;

import requests.RequestPriority;

import network.RequestClient;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int index;
    public final Activity target;

    public SearchEditorActionListener(Activity context, int index) {
        this.index = index;
        this.target = context;
    }

    @Override
    public final boolean onEditorAction(TextView v, int action, KeyEvent event) {
        switch (this.index) {
            case 0:
                // Search or Go restarts paging at page 1 and sends the query with the page size
                // and AppStorage.getIdNo(). Returning false leaves the default editor handling in place.
                if (action == EditorInfo.IME_ACTION_SEARCH || action == EditorInfo.IME_ACTION_GO) {
                    AppStorage.hideKeyboard(v);
                    String value = v.getText().toString();

                    ConnectionActivity conn = (ConnectionActivity) target;
                    conn.currentPage = 1;
                    conn.loadingMore = true;
                    conn.totalPages = 0;
                    // The dispatcher gets type 0 and this listener as its target, and the load
                    // callback receives it together with the query text.
                    CallbackDispatcher callbacks = new CallbackDispatcher(0, this);
                    ConnectionsLoadCallback load = new ConnectionsLoadCallback(conn, value, callbacks);

                    Bundle bundle = BundleUtils.bundleOf("tag", "searchFor", "a", "fs");
                    // pn is 1 to match the reset currentPage, and no carries the activity's
                    // pageSize.
                    bundle.putString("pn", String.valueOf(1));
                    bundle.putString("no", String.valueOf(conn.pageSize));
                    bundle.putString("q", value);
                    bundle.putString("idno", String.valueOf(AppStorage.getIdNo()));

                    // Sent to followUrl at IMMEDIATE priority; the response is delivered to load.
                    RequestClient.sendRequest(AppUtils.followUrl, bundle, RequestPriority.IMMEDIATE, load);
                }
                return false;
            default:
                // Done or Go hides the keyboard and stores the trimmed text as the chat user's
                // Message, even when it is empty. The result is true, consuming the action, only
                // for empty text; otherwise it is false.
                if (action == EditorInfo.IME_ACTION_DONE || action == EditorInfo.IME_ACTION_GO) {
                    AppStorage.hideKeyboard(v);
                    String text = v.getText().toString().trim();
                    ((ChatActivity) target).chatUser.Message = text;
                    return text.isEmpty();
                }
                return false;
        }
    }
}
