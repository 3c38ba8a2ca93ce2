package com.facebook.appevents;

import org.json.JSONObject;

/**
 * Listener for a request that answers with one JSON object (the app's own class under this name):
 * s() when the request starts, o(reply, success) with the reply, n(message) when the request
 * fails. r() is the hook a finished sign-in calls. The name is also used as a type by library code.
 */
public class j_2 {

    public j_2() {
    }

    public j_2(int kind) {
    }

    /** The reply; success is false when the server answered with an error. */
    public void o(JSONObject response, boolean success) {
    }

    /** The request failed before a reply was read. */
    public void n(String message) {
    }

    /** The request is about to be sent. */
    public void s() {
    }

    public void r() {
    }
}
