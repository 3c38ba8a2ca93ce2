/*
 * Base listener whose callbacks all do nothing, so a subclass overrides only the events it cares
 * about. Neither constructor sets any state.
 */
package com.galvator.libs.network;

import org.json.JSONObject;

/**
 * Listener for a request that answers with one JSON object (the app's own class under this name):
 * onStart() when the request starts, onResponse(reply, success) with the reply, onFailure(message)
 * when the request fails. onLoggedIn() is the hook a finished sign-in calls. The name is also used
 * as a type by library code.
 */
public class JsonObjectListener {

    public JsonObjectListener() {
    }

    public JsonObjectListener(int kind) {
    }

    /** The reply; success is false when the server answered with an error. */
    public void onResponse(JSONObject response, boolean success) {
    }

    /** The request failed before a reply was read. */
    public void onFailure(String message) {
    }

    /** The request is about to be sent. */
    public void onStart() {
    }

    /**
     * Empty by default; only a subclass that must react to a finished sign-in overrides it.
     */
    public void onLoggedIn() {
    }
}
