/*
 * Glide request listener for gallery and preview images, chosen by mode. Mode 0 is for a
 * GalleryItemViewHolder in a GalleryAdapter, and any other value for a PreviewHolder in a
 * PreviewAdapter. A failed load hides the cell and removes its entry from the adapter's list. In
 * mode 0 a successful load converts the drawable to a bitmap and posts a TaskRunnable with it to
 * the main handler; other modes do nothing further.
 */
package gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.AdapterBase;
import androidx.recyclerview.widget.ViewHolderBase;

import ads.loader.ResourceUtils;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;

import media.audio.track.TaskRunnable;
import numeric.CommonUtils;

public final class ImageLoadListener implements com.bumptech.glide.request.RequestListener {

    /**
     * Must match the concrete adapter and holder types, since each branch casts to them.
     */
    public final int mode;
    public final AdapterBase adapter;
    public final ViewHolderBase holder;

    public ImageLoadListener(AdapterBase adapter, ViewHolderBase holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    /** Hides the cell whose image failed to load and removes its item from the adapter. */
    @Override
    public final boolean onLoadFailed() {
        AdapterBase adapter = this.adapter;
        ViewHolderBase holder = this.holder;
        switch (this.mode) {
            case 0:
                GalleryItemViewHolder galleryFragmentHolder = (GalleryItemViewHolder) holder;
                // The cell is hidden even when no item is removed.
                galleryFragmentHolder.itemView.setVisibility(View.GONE);
                GalleryAdapter galleryFragmentAdapter = (GalleryAdapter) adapter;
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1); the range check
                // skips removal in that case.
                int itemPosition = galleryFragmentHolder.getAdapterPosition();
                if (CommonUtils.inRange(
                        itemPosition, 0, galleryFragmentAdapter.getItemTotal() - 1)) {
                    // The list entry is removed before notifyItemRemoved(itemPosition) is called with the same index.
                    galleryFragmentAdapter.items.remove(itemPosition);
                    galleryFragmentAdapter.notifyItemRemoved(itemPosition);
                }
                // Returning false lets Glide carry on with its normal failure handling for the
                // target.
                return false;
            default:
                PreviewHolder previewHolder = (PreviewHolder) holder;
                previewHolder.itemView.setVisibility(View.GONE);
                PreviewAdapter previewAdapter = (PreviewAdapter) adapter;
                int photoPosition = previewHolder.getAdapterPosition();
                if (CommonUtils.inRange(
                        photoPosition, 0, previewAdapter.getItemCount() - 1)) {
                    // With a cap of 4, removing one of 6 photos leaves 5, so notifyDataSetChanged
                    // runs. Removing one of 4 leaves 3, so notifyItemRemoved runs.
                    previewAdapter.photos.remove(photoPosition);
                    // With at least the cap of photos left, the shown count stays the same, so the
                    // rows are bound again rather than one reported removed.
                    if (previewAdapter.photos.size() < AppFiles.config().maxPreviewPhotos) {
                        previewAdapter.notifyItemRemoved(photoPosition);
                    } else {
                        previewAdapter.notifyDataSetChanged();
                    }
                }
                // The return value means the same as in the gallery branch.
                return false;
        }
    }

    @Override
    public final void onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                // Both branches pass the drawable on; handleDrawable checks the mode again.
                handleDrawable((Drawable) resource);
                return;
            default:
                handleDrawable((Drawable) resource);
                return;
        }
    }

    public final boolean handleDrawable(Drawable drawable) {
        switch (this.mode) {
            case 0:
                // The bitmap conversion runs on the calling thread. Only the TaskRunnable built
                // from the holder, 23 and the bitmap runs on the main handler.
                Bitmap bitmapE = ResourceUtils.toBitmap(drawable);
                Handler handler = AppUtils.getMainHandler();
                GalleryItemViewHolder galleryItemViewHolder = (GalleryItemViewHolder) this.holder;
                handler.post(new TaskRunnable(galleryItemViewHolder, 23, bitmapE));
                return false;
            default:
                // Non-gallery modes ignore the drawable.
                return false;
        }
    }
}
