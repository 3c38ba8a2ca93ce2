/*
 * Two outcomes: the parsed array on success, or a RequestError describing the failure.
 */
package listeners;

import errors.RequestError;

import org.json.JSONArray;

/**
 * Receives a request's reply as a JSON array, on the main thread.
 */
public interface JsonArrayListener {
    void onResponse(JSONArray response);

    void onError(RequestError error);
}
