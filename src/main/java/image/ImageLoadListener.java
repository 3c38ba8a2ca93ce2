/*
 * onLoadFailed returns false, so the loader still handles a failure itself, and onResourceReady
 * ignores its arguments; the class keeps no state.
 */
package image;

/**
 * Default request listener of the media list's image requests: it lets the loader handle both
 * outcomes.
 */
public final class ImageLoadListener implements com.bumptech.glide.request.RequestListener {

    @Override
    public boolean onLoadFailed() {
        return false;
    }

    @Override
    public void onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
    }
}
