// Stand-in for Glide's entry point (Glide.with, Glide.getRetriever).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {
    static final RequestManagerRetriever retriever = new RequestManagerRetriever();

    /**
     * Ignores the context; Glide's rejects a null one.
     */
    public static RequestManagerRetriever getRetriever(Context context) {
        return retriever;
    }

    public static RequestManager with(Context context) {
        return retriever.get(context);
    }
}
