// Stand-in for Glide's entry point (Glide.with, Glide.getRetriever).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {
    static final RequestManagerRetriever retriever = new RequestManagerRetriever();

    public static RequestManagerRetriever c(Context context) {
        return retriever;
    }

    public static RequestManager f(Context context) {
        return retriever.c(context);
    }
}
