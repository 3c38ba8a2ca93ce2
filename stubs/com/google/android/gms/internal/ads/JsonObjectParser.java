// Stands in for an ads SDK JSON parser function.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface JsonObjectParser {
    Object parse(JSONObject json);
}
