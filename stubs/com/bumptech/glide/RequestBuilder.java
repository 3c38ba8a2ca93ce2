// Stand-in for Glide's RequestBuilder: collects the options and loads into an ImageView through the shared engine.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import imageloader.ImageEngine;

public final class RequestBuilder extends imaging.ImageOptions {
    public final ImageEngine.Request request;

    public RequestBuilder(Context context, Object model) {
        request = new ImageEngine.Request(context, model);
    }

    /** Placeholder drawable, shown while loading. */
    public RequestBuilder placeholder(int drawableRes) {
        request.placeholder = drawableRes;
        return this;
    }

    /** Error drawable, shown when the load fails. */
    public RequestBuilder error(int drawableRes) {
        request.error = drawableRes;
        return this;
    }

    /** Applies request options (their transformation), or a signature that keys the cache. */
    public RequestBuilder apply(Object options) {
        if (options instanceof com.bumptech.glide.request.BaseRequestOptions) {
            com.bumptech.glide.request.BaseRequestOptions o = (com.bumptech.glide.request.BaseRequestOptions) options;
            if (o.transformation != null) scaleOnlyTransform(o.downsampleStrategy, o.transformation, o.transformationOptional);
        } else {
            request.signature = options;
        }
        return this;
    }

    /** Centre crop. */
    public RequestBuilder centerCrop() {
        request.crop = ImageEngine.CENTER_CROP;
        return this;
    }

    /** Centre inside. */
    public RequestBuilder centerInside() {
        request.crop = ImageEngine.FIT;
        return this;
    }

    /** A scale-only transformation: the image is fitted inside the view. */
    @Override
    public com.bumptech.glide.request.BaseRequestOptions scaleOnlyTransform(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy, Object transformation, boolean optional) {
        request.crop = ImageEngine.FIT;
        return super.scaleOnlyTransform(strategy, transformation, optional);
    }

    /** Adds a request listener (com.bumptech.glide.request.RequestListener or imagelisteners.ImageLoadListener). */
    public RequestBuilder addListener(Object listener) {
        request.listeners.add(listener);
        return this;
    }

    public void into(ImageView view) {
        ImageEngine.into(request, view);
    }
}
