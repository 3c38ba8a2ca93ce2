/*
 * Only a kind 0 load does extra work. Once the image is ready, it posts a kind 3 TaskRunnable
 * carrying the owner's target and the resource. For kind 0, owner must be a UserInfoCallback, or
 * the cast fails at that point.
 */
package imaging;

import app.velridor.callbacks.UserInfoCallback;

import com.galvator.libs.AppUtils;

import com.bumptech.glide.request.RequestListener;

import media.audio.track.TaskRunnable;

/**
 * Request listener of the profile screen's avatar (kind 0) and cover (kind 1) loads. It lets the
 * loader show the image or the error drawable itself; a loaded avatar also colours the screen's
 * header (TaskRunnable's default branch, on the main looper).
 */
public final class ImageLoadListener implements RequestListener {
    public final Object owner;
    public final int kind;

    public ImageLoadListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onLoadFailed() {
        return false;
    }

    @Override
    public final void onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // Posting to the main handler queues the work on the main thread, whatever thread
        // delivered the resource; kind 1 loads skip this entirely.
        if (kind == 0) AppUtils.getMainHandler().post(new TaskRunnable(((UserInfoCallback) owner).target, 3, resource));
    }
}
