// Stand-in for the Facebook SDK's GraphRequest (b graph path, c graph object, e custom events).
package com.facebook;

import org.json.JSONObject;

public final class o0_2 {
    public String b;
    public JSONObject c;
    public Object e;

    @Override
    public String toString() {
        return "{Request: graphPath: " + b + ", graphObject: " + c + "}";
    }
}
