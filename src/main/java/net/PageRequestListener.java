package net;

import org.json.JSONArray;

/**
 * Listener for a request that answers with a page of rows: onStart() before it is sent, then
 * onSuccess(total pages, total rows, rows) or onFailure(message), on the main thread.
 */
public abstract class PageRequestListener {

    public void onStart() {
    }

    public void onSuccess(int totalPages, int totalRows, JSONArray rows) {
    }

    public void onFailure(String message) {
    }
}
