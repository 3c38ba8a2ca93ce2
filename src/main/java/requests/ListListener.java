/*
 * Adapts net.PageRequestListener callbacks to a wider set of empty hooks, so a subclass overrides
 * only the ones it needs.
 */
package requests;

import com.galvator.tipcalculator.velridor.object.TipInfoCore;

import org.json.JSONArray;

/**
 * Base of the app's list and tip listeners. As a request listener it turns the network layer's
 * calls into its own: onStart() also gives onStart(url), a page of rows gives onResponse and
 * onResults and then onEnd, a failure gives onError(message) and then onEnd. The list panels call
 * the other methods. Every method does nothing until a listener overrides it.
 */
public abstract class ListListener extends net.PageRequestListener {

    @Override
    public void onStart() {
        // The url passed on is always the empty string.
        onStart("");
    }

    @Override
    public void onSuccess(int totalPages, int totalRows, JSONArray rows) {
        // onResponse runs before onResults, and onEnd comes last on both success and failure, so
        // onEnd sees every outcome.
        onResponse(totalPages, totalRows, rows);
        onResults(totalPages, totalRows, rows);
        onEnd();
    }

    @Override
    public void onFailure(String message) {
        // Only onError(String) is reached from here; onError(int) and onFailed are never called by
        // this class.
        onError(message);
        onEnd();
    }

    public void onStart(String url) {
    }

    public void onEnd() {
    }

    public void onResponse(int totalPages, int totalRows, JSONArray rows) {
    }

    public void onResults(int totalPages, int totalRows, JSONArray rows) {
    }

    public void onError(String message) {
    }

    public void onError(int code) {
    }

    public void onFailed(int code) {
    }

    public void onTipLoaded(int requestId, TipInfoCore tip) {
    }

    public void onItemLoaded(int index, TipInfoCore tip) {
    }

    public void onInfoChanged(int index, TipInfoCore tip) {
    }

    public void onRemoved(int index) {
    }

    public void onTabChanged() {
    }

    public void onDismissed() {
    }
}
