// Stand-in for Glide's RequestManager: starts requests and holds the default request listeners.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class o_2 {
    public final Context context;
    final List<Object> defaultListeners = new ArrayList<>();

    public o_2(Context context) {
        this.context = context;
    }

    /** Adds a listener told of every request this manager starts. */
    public synchronized o_2 o(Object listener) {
        defaultListeners.add(listener);
        return this;
    }

    m_2 load(Object model) {
        m_2 builder = new m_2(context, model);
        synchronized (this) {
            builder.request.listeners.addAll(defaultListeners);
        }
        return builder;
    }

    public m_2 j(Uri uri) {
        return load(uri);
    }

    public m_2 l(String url) {
        return load(url);
    }

    public m_2 k(int resourceId) {
        return load(resourceId);
    }
}
