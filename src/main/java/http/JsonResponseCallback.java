package http;

import org.json.JSONObject;

/**
 * Listener for a request whose reply is one JSON object; onError() covers every failure.
 */
public abstract class JsonResponseCallback {

    public void onSuccess(JSONObject json) {
    }

    public void onError() {
    }
}
