// Stand-in for the Facebook SDK's GraphRequest (graph path, graph object, and its tag: the custom events).
package com.facebook;

import org.json.JSONObject;

public final class GraphRequest {
    public String graphPath;
    public JSONObject graphObject;
    public Object tag;

    @Override
    public String toString() {
        return "{Request: graphPath: " + graphPath + ", graphObject: " + graphObject + "}";
    }
}
