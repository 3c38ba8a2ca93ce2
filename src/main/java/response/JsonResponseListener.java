/*
 * Two callbacks: onResponse with the parsed JSON object, or onError with a RequestError.
 */
package response;

import errors.RequestError;

import org.json.JSONObject;

/**
 * Receives a request's reply as a JSON object, on the main thread.
 */
public interface JsonResponseListener {
    void onResponse(JSONObject response);

    void onError(RequestError error);
}
