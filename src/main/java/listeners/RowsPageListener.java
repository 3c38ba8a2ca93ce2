/*
 * Both methods do nothing by default, so a subclass overrides only the events it receives and
 * inherits the rest from requests.ListListener.
 */
package listeners;

import org.json.JSONArray;

/**
 * Listener of a cached page of rows (PagedRowsCallback) and of the login sheet: onPageLoaded with
 * the rows, onError(message), onComplete when the login is done.
 */
public abstract class RowsPageListener extends requests.ListListener {

    public void onPageLoaded(int totalPages, int totalRows, JSONArray rows) {
    }

    public void onComplete() {
    }
}
