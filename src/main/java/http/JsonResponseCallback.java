/*
 * Both callbacks do nothing by default, so a subclass overrides only the outcomes it needs; the
 * no-argument and two-int constructors give the same object.
 */
package http;

import org.json.JSONObject;

/**
 * Listener for a request whose reply is one JSON object; onError() covers every failure.
 */
public abstract class JsonResponseCallback {

    public JsonResponseCallback() {
    }

    /** The constructor the merged base had; its two numbers change nothing here. */
    public JsonResponseCallback(int kind, int flags) {
    }

    public void onSuccess(JSONObject json) {
    }

    public void onError() {
    }
}
