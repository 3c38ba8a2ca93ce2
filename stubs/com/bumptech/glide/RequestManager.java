// Stand-in for Glide's RequestManager: starts requests and holds the default request listeners.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class RequestManager {
    public final Context context;
    final List<Object> defaultListeners = new ArrayList<>();

    public RequestManager(Context context) {
        this.context = context;
    }

    /** Adds a listener told of every request this manager starts. */
    public synchronized RequestManager addDefaultRequestListener(Object listener) {
        defaultListeners.add(listener);
        return this;
    }

    RequestBuilder request(Object model) {
        RequestBuilder builder = new RequestBuilder(context, model);
        synchronized (this) {
            builder.request.listeners.addAll(defaultListeners);
        }
        return builder;
    }

    public RequestBuilder load(Uri uri) {
        return request(uri);
    }

    public RequestBuilder load(String url) {
        return request(url);
    }

    public RequestBuilder load(int resourceId) {
        return request(resourceId);
    }
}
