package network;

import android.os.Bundle;

/**
 * Builds a GET request: the URL, its query parameters, a tag and a priority. NetworkRequest takes
 * it over.
 */
public class ActivityResultLauncher {
    public final String url;
    public final Bundle query = new Bundle();
    public Object tag;
    public RequestPriority priority = RequestPriority.MEDIUM;

    public ActivityResultLauncher(String url) {
        this.url = url;
    }

    public ActivityResultLauncher addQueryParameter(String name, String value) {
        this.query.putString(name, value);
        return this;
    }
}
