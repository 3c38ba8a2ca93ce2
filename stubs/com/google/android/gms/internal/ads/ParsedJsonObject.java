// Stands in for an ads SDK object read from JSON.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class ParsedJsonObject {
    public final JSONObject json;

    public ParsedJsonObject(JSONObject json) {
        this.json = json;
    }
}
