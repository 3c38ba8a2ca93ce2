/*
 * Holds one gallery cell's views and attaches their listeners once, in the constructor. The
 * checkbox, the delete and share icons and the cell itself each get a GalleryItemClickListener
 * with action 0, 1, 2 or 3, and a long press gets a GalleryItemLongClickListener. The item,
 * eventInfo and selectionListener fields are public and mutable. The listeners read them at click
 * time, so reassigning a field retargets the existing listeners without reattaching them.
 */
package gallery;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.components.EventCoreInfo;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;
import util.UriFactory;

public final class GalleryItemViewHolder extends RecyclerView.ViewHolder {

    public final GalleryAdapter adapter;
    /**
     * Starts as an empty GalleryItem, so the constructor's setChecked call has a model to read
     * before any real item is assigned.
     */
    public GalleryItem item = new GalleryItem();

    /**
     * Read by the long-press listener, which enters selection mode only when isCreatedByMe() is
     * true.
     */
    public EventCoreInfo eventInfo = new EventCoreInfo();

    public final CheckBox checkBox;
    public final ImageView imageView;
    public final ImageView deleteButton;
    public final ImageView shareButton;
    public final ImageView cloudButton;

    /**
     * Optional; the click listener checks for null before reporting checks or taps.
     */
    public GallerySelectionHandler selectionListener;

    public GalleryItemViewHolder(
            GalleryAdapter adapter,
            ConstraintLayout layout) {
        super(layout);
        this.adapter = adapter;

        // The checked, delete, share and cloud ids must exist in the layout, since those views are
        // used right below.
        checkBox = (CheckBox) layout.findViewById(R.id.checked);
        imageView = (ImageView) layout.findViewById(R.id.image);
        StyledPlayerView videoView = (StyledPlayerView) layout.findViewById(R.id.video);
        deleteButton = (ImageView) layout.findViewById(R.id.delete);
        shareButton = (ImageView) layout.findViewById(R.id.share);
        cloudButton = (ImageView) layout.findViewById(R.id.cloud);

        // Configure check
        checkBox.setChecked(item.Checked);
        checkBox.setOnClickListener(new GalleryItemClickListener(this, 0));

        // Configure icons
        UriFactory.tint(deleteButton, R.color.red_dark);
        deleteButton.setOnClickListener(new GalleryItemClickListener(this, 1));

        UriFactory.tint(shareButton, R.color.primary_dark);
        shareButton.setOnClickListener(new GalleryItemClickListener(this, 2));

        // The cloud icon is only tinted here; no click listener is attached to it.
        UriFactory.tint(cloudButton, R.color.whiteee);

        // Tap forwards to the selection handler; long press enters selection mode
        layout.setOnClickListener(new GalleryItemClickListener(this, 3));
        layout.setOnLongClickListener(new GalleryItemLongClickListener(this));
    }
}
