/*
 * Finishes one paged JSON request. On either a reply or an error, it first marks the request
 * handle finished and measures the time since startNanos. A non-null response may have its rows
 * array written to a cache file. It then fires onSuccess and, when total_rows is present and
 * non-negative, passes the page count, row count and rows to the listener. Errors reach the
 * listener as messages.
 */
package app.remote;

import com.galvator.libs.AppStorage;

import errors.RequestError;

import events.ActionCallback;

import java.io.File;
import java.text.NumberFormat;

import listeners.RowsPageListener;

import org.json.JSONArray;
import org.json.JSONObject;

import request.RequestHandle;

import response.JsonResponseListener;

import network.RequestClient;

public final class PagedRowsCallback implements JsonResponseListener {
    public final RequestHandle client;
    public final boolean cacheEnabled;
    public final String cachePath;
    public final ActionCallback onSuccess;
    public final RowsPageListener listener;
    public final long startNanos;

    public PagedRowsCallback(long startNanos, String name, RequestHandle client, boolean cacheEnabled, String cachePath, ActionCallback onSuccess, RowsPageListener listener) {
        this.startNanos = startNanos;
        this.client = client;
        this.cacheEnabled = cacheEnabled;
        this.cachePath = cachePath;
        this.onSuccess = onSuccess;
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        long start = this.startNanos;
        long nanoTime = System.nanoTime() - start;
        this.client.finish();
        NumberFormat.getInstance().format(nanoTime);
        // A null response ends the call after finish, with no callback of any kind.
        if (response != null) {
            try {
                if (this.cacheEnabled) {
                    // getJSONArray throws when rows is missing, and the outer catch turns that
                    // into listener.onError before onSuccess can run.
                    JSONArray rows = response.getJSONArray("rows");
                    String cacheFile = RequestClient.getCachePath(cachePath);
                    // Written only when AppStorage.exists is false for the path. Write failures are printed
                    // and do not stop the callbacks below.
                    if (!AppStorage.exists(cacheFile)) {
                        try {
                            new File(cacheFile).createNewFile();
                            AppStorage.writeText(cacheFile, rows.toString(), false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (onSuccess != null) {
                    onSuccess.onAction();
                }
                // has is checked first because getInt throws on a missing key. A reply with
                // total_rows of -1 skips the listener without an error.
                if (response.has("total_rows") && response.getInt("total_rows") >= 0) {
                    int totalPages = response.getInt("total_pages");
                    int totalRows = response.getInt("total_rows");
                    if (listener != null) {
                        listener.onPageLoaded(totalPages, totalRows, response.getJSONArray("rows"));
                    }
                }
            } catch (Exception e) {
                // Any JSON failure here, a missing total_pages included, reaches the listener as
                // e.getMessage(), even though onSuccess may already have fired.
                if (listener != null) {
                    listener.onError(e.getMessage());
                }
            }
        }
    }

    @Override
    public final void onError(RequestError error) {
        long start = this.startNanos;
        long nanoTime = System.nanoTime() - start;
        this.client.finish();
        NumberFormat.getInstance().format(nanoTime);
        // Request errors reach the listener first and are logged afterwards.
        if (listener != null) {
            listener.onError(error.getMessage());
        }
        app.util.MiscUtils.logRequestFailed(error);
    }
}
