// Stands in for an ads SDK object read from JSON.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class rq {
    public final JSONObject json;

    public rq(JSONObject json) {
        this.json = json;
    }
}
