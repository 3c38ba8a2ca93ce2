/*
 * A Runnable that passes a loaded bitmap and its page position to a PageLoadCallback. It does
 * nothing when the callback is null.
 */
package posting;

import android.graphics.Bitmap;

import gallery.ThumbnailLoadListener;
import loading.PageLoadCallback;

/**
 * Hands a page's loaded bitmap to its callback on the main thread.
 */
public final class BitmapTask implements Runnable {
    public final ThumbnailLoadListener listener;
    public final Bitmap bitmap;
    public final PageLoadCallback callback;
    public final int position;

    public BitmapTask(ThumbnailLoadListener listener, Bitmap bitmap, PageLoadCallback callback, int position) {
        this.listener = listener;
        this.bitmap = bitmap;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void run() {
        // Runs on whatever thread executes the task, so posting it to the main thread is the
        // caller's job.
        if (callback != null) callback.onPageLoaded(position, bitmap);
    }
}
