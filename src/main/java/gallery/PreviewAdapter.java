/*
 * RecyclerView adapter that shows a capped number of photo thumbnails in one or two columns.
 * onCreateViewHolder inflates an item and wraps it in a PreviewHolder. onBindViewHolder sets the
 * thumbnail width and loads the photo with Glide using fit-center scaling. When photos are hidden
 * by the cap, it labels the last visible thumbnail with the hidden count.
 */
package gallery;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AdapterBase;
import androidx.recyclerview.widget.ViewHolderBase;

import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;

import events.live.CalendarEventObject;
import views.PhotosPreviewItemBinding;

import java.util.ArrayList;

public final class PreviewAdapter extends AdapterBase {
    /**
     * Holds every photo, while getItemCount may expose fewer. Positions index into this list
     * directly.
     */
    public final ArrayList<GalleryItem> photos = new ArrayList<>();

    public CalendarEventObject listener;

    @Override
    public int getItemCount() {
        // The photo count is capped by AppFiles.config().maxPreviewPhotos, and a negative cap gives 0. For example, 7
        // photos with a cap of 4 gives 4.
        return Math.max(0, Math.min(photos.size(), AppFiles.config().maxPreviewPhotos));
    }

    @Override
    public void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        PreviewHolder holder = (PreviewHolder) viewHolder;
        // position is below getItemCount, which never exceeds photos.size, so this lookup stays in
        // range.
        GalleryItem item = photos.get(position);
        PhotosPreviewItemBinding b = holder.binding;

        androidx.constraintlayout.widget.ConstraintLayoutParams layoutParams = (androidx.constraintlayout.widget.ConstraintLayoutParams) ((ImageView) b.image).getLayoutParams();
        // When the image has no layout params yet, the width it already has is kept.
        if (layoutParams != null) {
            // A single preview takes the full x of MiscUtils.getScreenSize(); otherwise two columns take half each. Each
            // width is reduced by 1 dp in pixels: x 1080 at density 3 gives 1080/2 - 3 = 537.
            final int numberOfColumns = getItemCount() == 1 ? 1 : 2;
            layoutParams.width = app.util.MiscUtils.getScreenSize().x / numberOfColumns - (int) (1 * Resources.getSystem().getDisplayMetrics().density);
        }

        // Loads with the application context, so in Glide the request follows the application's
        // lifecycle rather than an activity's.
        com.bumptech.glide.request.BaseRequestOptions request = com.bumptech.glide.Glide.with(FrameworkApplication.getAppContext())
                .load(item.toUri());

        ((com.bumptech.glide.RequestBuilder) request.scaleOnlyTransform(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.FIT_CENTER, new com.bumptech.glide.load.resource.bitmap.FitCenter(), false))
                .addListener(new ImageLoadListener(this, holder, 1)).into((ImageView) b.image);
        // The last visible preview shows how many photos are hidden
        boolean showLabel = position == getItemCount() - 1 && getItemCount() < photos.size();
        ((TextView) b.label).setVisibility(showLabel ? View.VISIBLE : View.GONE);
        if (showLabel) {
            ((TextView) b.label).setText(String.format(AppUtils.getString(R.string.tap_for_more_photos), photos.size() - getItemCount()));
        }
    }

    @Override
    public ViewHolderBase onCreateViewHolder(RecyclerView parent, final int viewType) {
        // Inflating with a null parent means the item root's layout_ attributes are not applied at
        // inflation time.
        PhotosPreviewItemBinding binding = PhotosPreviewItemBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.photos_preview_item, null, false));

        // The holder binds the root again itself and wires its image click.
        PreviewHolder holder = new PreviewHolder(this, (ConstraintLayout) binding.root);
        return holder;
    }
}
