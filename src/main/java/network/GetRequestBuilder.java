package network;

import android.os.Bundle;

/**
 * Builds a GET request: the URL, its query parameters, a tag and a priority. NetworkRequest takes
 * it over.
 */
public class GetRequestBuilder {
    public final String url;
    public final Bundle query = new Bundle();
    public Object tag;
    public RequestPriority priority = RequestPriority.MEDIUM;

    public GetRequestBuilder(String url) {
        this.url = url;
    }

    public GetRequestBuilder addQueryParameter(String name, String value) {
        this.query.putString(name, value);
        return this;
    }
}
