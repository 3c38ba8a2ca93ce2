// Stand-in for Glide's RequestListener (load failed / resource ready).
package com.bumptech.glide.request;

public interface RequestListener {
    /**
     * Glide's takes the exception, model, target and flag.
     */
    boolean onLoadFailed();

    void onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource);
}
