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
    public synchronized RequestManager o(Object listener) {
        defaultListeners.add(listener);
        return this;
    }

    RequestBuilder load(Object model) {
        RequestBuilder builder = new RequestBuilder(context, model);
        synchronized (this) {
            builder.request.listeners.addAll(defaultListeners);
        }
        return builder;
    }

    public RequestBuilder j(Uri uri) {
        return load(uri);
    }

    public RequestBuilder l(String url) {
        return load(url);
    }

    public RequestBuilder k(int resourceId) {
        return load(resourceId);
    }
}
