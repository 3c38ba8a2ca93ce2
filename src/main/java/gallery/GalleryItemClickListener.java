/*
 * Handles taps on one gallery cell and reads the holder's current item at click time. The action
 * code set by GalleryItemViewHolder picks the behavior. Code 0 toggles the item's check state
 * under a selection cap and reports it to the selection handler. Code 1 asks for delete
 * confirmation, and code 2 shares the photo through a chooser. Any other value reports a plain
 * cell tap.
 */
package gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import app.dialog.PopupDialog;
import app.tip.list.TipActionTask;
import com.galvator.libs.AppFiles;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import ads.loader.ResourceUtils;

/**
 * Routes all per-item click actions on a gallery photo cell. The {@code action} int picks the
 * branch in {@link #onClick}.
 */
public final class GalleryItemClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. GalleryItemViewHolder passes 0 for the checkbox, 1 for delete, 2 for
     * share and 3 for the whole cell.
     */
    public final int action;
    public final GalleryItemViewHolder holder;

    public GalleryItemClickListener(GalleryItemViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        GalleryItemViewHolder galleryItemViewHolder = this.holder;
        switch (this.action) {
            case 0:
                // At or above the limit AppFiles.config().maxSelectedPhotos, an unchecked item stays unchecked instead of
                // toggled, and the listener is not called. A checked item can always be unchecked.
                if (!galleryItemViewHolder.item.Checked
                        && galleryItemViewHolder.adapter.getSelectedItems().size()
                        >= AppFiles.config().maxSelectedPhotos) {
                    // The CheckBox has already toggled itself when its click listener runs, so
                    // both the model and the view are forced back to unchecked.
                    galleryItemViewHolder.item.Checked = false;
                    galleryItemViewHolder.checkBox.setChecked(galleryItemViewHolder.item.Checked);
                    return;
                }
                CheckBox checkBox = galleryItemViewHolder.checkBox;
                // The new state comes from the model rather than the CheckBox, so model and view
                // end up equal even if they differed; for example, an item that is false becomes
                // true on both.
                boolean checked = !galleryItemViewHolder.item.Checked;
                galleryItemViewHolder.item.Checked = checked;
                checkBox.setChecked(checked);
                GallerySelectionHandler galleryActionListener = galleryItemViewHolder.selectionListener;
                if (galleryActionListener != null) {
                    // The position comes from getAdapterPosition at click time, so it reflects
                    // moves since binding.
                    galleryActionListener.onItemChecked(galleryItemViewHolder.getAdapterPosition(), galleryItemViewHolder.item.Checked);
                    return;
                }
                return;
            case 1:
                // The dialog gets cancel and delete labels, plus a TipActionTask built with 3 and
                // this holder as its action.
                new PopupDialog()
                        .showWithOptions(
                                FrameworkApplication.getCurrentActivity(),
                                ResourceUtils.getString(R.string.delete_photo),
                                ResourceUtils.getString(R.string.delete_photo_confirmation),
                                ResourceUtils.getString(android.R.string.cancel),
                                ResourceUtils.getString(R.string.delete),
                                new TipActionTask(3, galleryItemViewHolder));
                return;
            case 2:
                // INVISIBLE, so the image keeps its space while hidden.
                galleryItemViewHolder.imageView.setVisibility(View.INVISIBLE);
                // The share event is logged before the intent is built.
                b2_2.logEventValue("gallery_share_photo", "", "gallery");
                Uri uriFromFile = galleryItemViewHolder.item.toUri();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", "Share photos");
                intent.putExtra("android.intent.extra.TEXT", "");
                try {
                    // The stream extra carries the URI from item.toUri(). If this setup throws,
                    // the type falls back to text/html and the chooser is still shown.
                    intent.putExtra("android.intent.extra.STREAM", uriFromFile);
                    intent.setType("image/*");
                    // Lets the receiving app read the stream URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (Exception e) {
                    e.printStackTrace();
                    intent.setType("text/html");
                }
                // startActivitySafely launches the chooser titled with the share-via string.
                FrameworkApplication.startActivitySafely(
                        Intent.createChooser(
                                intent,
                                ResourceUtils.getString(R.string.home_share_via)));
                return;
            default:
                // Covers action 3 and any unknown code; without a handler the tap does nothing.
                GallerySelectionHandler clickListener = galleryItemViewHolder.selectionListener;
                if (clickListener != null) {
                    clickListener.onItemClicked(galleryItemViewHolder.getAdapterPosition());
                    return;
                }
                return;
        }
    }
}
