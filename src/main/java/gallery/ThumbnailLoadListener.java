package gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import ads.loader.ResourceUtils;
import com.galvator.libs.AppUtils;
import loading.PageLoadCallback;
import posting.BitmapTask;

/** Converts a loaded drawable to a bitmap and posts it to the main thread together with its page. */
public final class ThumbnailLoadListener implements com.bumptech.glide.request.RequestListener {

    public final PhotoPagerAdapter adapter;
    public final PageLoadCallback callback;
    public final int position;

    public ThumbnailLoadListener(PhotoPagerAdapter adapter, PageLoadCallback callback, int position) {
        this.adapter = adapter;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final boolean onLoadFailed() {
        // Returns false.
        return false;
    }

    @Override
    public final void onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource,
            boolean isFirstResource) {
        // The drawable is converted on the thread that delivers the load result.
        Bitmap bitmap = ResourceUtils.toBitmap((Drawable) resource);
        // The position travels with the bitmap, so the callback gets both together on the handler
        // from AppUtils.getMainHandler().
        AppUtils.getMainHandler().post(new BitmapTask(this, bitmap, callback, position));
    }
}
