/*
 * Base listener whose hooks all default to doing nothing, so a subclass overrides just the ones
 * its caller fires; onError funnels into onFailure.
 */
package app.compat;

import org.json.JSONObject;

/**
 * Listener for a request whose reply is one JSON object. Subclasses override the hooks they use;
 * the list and item hooks serve the adapters that hold one of these as their listener.
 */
public abstract class ResultCallback {

    /** The reply, on the main thread. */
    public void onSuccess(JSONObject json) {
    }

    /** The request failed or the server answered with an error; hands on to onFailure. */
    public void onError(String message) {
        onFailure(message);
    }

    /**
     * Both error paths end here, unless a subclass overrides onError and skips it.
     */
    public void onFailure(String message) {
    }

    public void onContentShown() {
    }

    public void onUpdated() {
    }

    public void onRefresh() {
    }

    public void onRetry() {
    }

    public void onModeChanged() {
    }

    public void onReset() {
    }

    public void onItemStateChanged(int position, boolean state) {
    }

    public void onFavoriteChanged(int position, boolean favorite) {
    }
}
