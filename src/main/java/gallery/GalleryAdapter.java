/*
 * Backs the gallery grid: each GalleryItem in items becomes one square cell with a Glide-loaded
 * image, a checkbox and cloud, delete and share buttons. Selection state is each item's Checked
 * flag plus the adapter-wide selectionMode. The selection methods change those flags, redraw the
 * affected rows and report through selectionListener. Checkboxes and cloud icons appear only for
 * events created by the current user, and the delete and upload paths all work on
 * getSelectedItems(), which caps how many checked items it returns.
 */
package gallery;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;
import callbacks.ActionCallback;
import click.ClickHandler;
import app.connection.CallbackDispatcher;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.galvator.libs.BundleUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.components.EventCoreInfo;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;
import sync.SyncApi;

import java.util.ArrayList;

public final class GalleryAdapter extends RecyclerView.Adapter {

    /**
     * Raw list of GalleryItem objects whose index is the adapter position; deleteSelected removes
     * entries by equality.
     */
    public ArrayList items = new ArrayList();
    /**
     * Each view holder captures this instance when it is created, so replacing the field later
     * does not reach holders already made.
     */
    public EventCoreInfo eventInfo = new EventCoreInfo();
    public SelectionListener actionListener;
    /**
     * While true, onBindViewHolder shows checkboxes for events created by the user;
     * exitSelectionMode sets it back to false.
     */
    public boolean selectionMode = false;
    /**
     * Must be set before deleteSelected, which calls it directly.
     */
    public GalleryListener listener;
    /**
     * Every view holder gets this one handler as its selectionListener.
     */
    public final ClickHandler itemClickListener = new ClickHandler(22, this);
    /**
     * Receives the range and mode reports from selectAll, deselectAll and exitSelectionMode.
     */
    public final CallbackDispatcher selectionListener = new CallbackDispatcher(4, this);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryItemViewHolder itemViewHolder = (GalleryItemViewHolder)holder;
        // Holders are reused, so every view state below is set again for the new item rather than
        // left from the last bind.
        itemViewHolder.item = (GalleryItem) items.get(position);
        com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(FrameworkApplication.getAppContext())
                .load(itemViewHolder.item.toUri())
                .placeholder(R.drawable.ic_photo_place_holder)
                .addListener(new ImageLoadListener(this, itemViewHolder, 0));
        // Fits the whole image inside the cell without cropping; the placeholder shows until the
        // load ends, and ImageLoadListener sees the outcome.
        builder = (com.bumptech.glide.RequestBuilder) builder.scaleOnlyTransform(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.CENTER_INSIDE, new com.bumptech.glide.load.resource.bitmap.CenterInside(), true);
        builder.into(itemViewHolder.imageView);
        // The checkbox mirrors the item's Checked flag, which is the real selection state.
        itemViewHolder.checkBox.setChecked(itemViewHolder.item.Checked);
        itemViewHolder.deleteButton.setVisibility(View.GONE);
        itemViewHolder.shareButton.setVisibility(View.GONE);
        // The cloud icon needs both an event created by this user and an item marked Cloud; the
        // checkbox needs that event plus selection mode.
        itemViewHolder.cloudButton.setVisibility((eventInfo.isCreatedByMe() && itemViewHolder.item.Cloud) ? View.VISIBLE : View.GONE);
        itemViewHolder.checkBox.setVisibility((eventInfo.isCreatedByMe() && selectionMode) ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View root = layoutInflater.inflate(R.layout.gallery_item, parent, false);
        // Resolve each child view; the id of the first missing one is reported below
        int missingId = R.id.checked;
        CheckBox checked = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.checked);
        if (checked != null) {
            missingId = R.id.checkedBox;
            RelativeLayout checkedBox = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.checkedBox);
            if (checkedBox != null) {
                missingId = R.id.cloud;
                ImageView cloud = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.cloud);
                if (cloud != null) {
                    missingId = R.id.delete;
                    ImageView delete = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.delete);
                    if (delete != null) {
                        missingId = R.id.image;
                        ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.image);
                        if (image != null) {
                            missingId = R.id.share;
                            ImageView share = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.share);
                            if (share != null) {
                                missingId = R.id.video;
                                StyledPlayerView video = (StyledPlayerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.video);
                                if (video != null) {
                                    LayoutBinding view = new LayoutBinding((ConstraintLayout) root, checked, checkedBox, cloud, delete, image, share, video, 13);
                                    ViewGroup.LayoutParams params = view.getRoot().getLayoutParams();
                                    if (params != null) {
                                        // Cells are square: half the screen width minus 8 dp in
                                        // pixels. For a 1080 px wide screen at density 2.75, 540 -
                                        // 22 gives 518 px per side. Skipped when the root has no
                                        // layout params.
                                        params.height = params.width = app.util.MiscUtils.getScreenSize().x / 2 - (int) (8 * Resources.getSystem().getDisplayMetrics().density);
                                        view.getRoot().setLayoutParams(params);
                                    }
                                    GalleryItemViewHolder itemViewHolder = new GalleryItemViewHolder(this, view.getRoot());
                                    itemViewHolder.selectionListener = itemClickListener;
                                    itemViewHolder.eventInfo = eventInfo;
                                    return itemViewHolder;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id, so the
        // message names it.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void deleteSelected() {
        // Loops over the separate list from getSelectedItems, so removing from items inside the
        // loop is allowed; each photo's file at Path is deleted before its item is dropped.
        for (GalleryItem item : (ArrayList<GalleryItem>) getSelectedItems()) {
            AppStorage.deletePath(item.Path);
            items.remove(item);
        }
        notifyDataSetChanged();
        // Clears Checked on any remaining items, such as ones past the selection cap, and reports
        // an empty range.
        deselectAll();
        listener.onCountChanged(items.size());
    }

    public void deselectAll() {
        // Only rows that were checked are cleared and redrawn, one by one.
        for (int i = 0; i < items.size(); i++) {
            if (((GalleryItem) items.get(i)).Checked) {
                ((GalleryItem) items.get(i)).Checked = false;
                notifyItemChanged(i);
            }
        }
        if(selectionListener != null) {
            selectionListener.onRangeChanged(0,0);
        }
    }


    /**
     * Checks every photo and reports the range as 0 to the number of photos.
     */
    public void selectAll() {
        for (int i = 0; i < items.size(); i++) {
            ((GalleryItem) items.get(i)).Checked = true;
        }
        // Every row changed, so the whole list is redrawn at once.
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onRangeChanged(0, items.size());
        }
    }

    public void exitSelectionMode() {
        // Clearing the flag first makes the rebind from notifyDataSetChanged hide every checkbox.
        selectionMode = false;
        for (int i = 0; i < items.size(); i++) {
            if (((GalleryItem) items.get(i)).Checked) {
                ((GalleryItem) items.get(i)).Checked = false;
            }
        }
        notifyDataSetChanged();
        if(selectionListener != null) {
            // Reports a mode change rather than a range, unlike selectAll and deselectAll.
            selectionListener.onSelectionModeChanged();
        }
    }


    /**
     * Sends the selected item names to SyncApi.deletePhotos for this event's Uid. Bundle keys come
     * from BundleUtils.numberedKey("file", i), with i counting from 1.
     */
    public void uploadSelected(ActionCallback callback) {
        ArrayList list = getSelectedItems();
        Bundle files = new Bundle();
        int i = 1;
        for (GalleryItem item : (ArrayList<GalleryItem>) list) {
            files.putString(BundleUtils.numberedKey("file", i), item.Name);
            i++;
        }
        // An empty selection still sends an empty Bundle; CloudDeleteCallback gets this adapter,
        // the same Bundle and the caller's callback.
        SyncApi.deletePhotos(this.eventInfo.Uid, files, new CloudDeleteCallback(this,files,callback));
    }

    public ArrayList getSelectedItems() {
        ArrayList list = new ArrayList();
        // count tracks checked items added so far, and the scan stops once it exceeds
        // AppFiles.config().maxSelectedPhotos, leaving later checked items out. A new list is
        // returned, so callers may change items while walking it.
        int count = 0;
        for (GalleryItem item : (ArrayList<GalleryItem>) this.items) {
            if (item.Checked) {
                list.add(item);
                count++;
            }
            if (count > AppFiles.config().maxSelectedPhotos) {
                break;
            }
        }
        return list;
    }

    public int getItemTotal() {
        // Same value as getItemCount; the refresh tasks use it to toggle the empty view.
        return items.size();
    }

}
