/*
 * Keeps the gallery screen's grid and "no photos" note in step with changes reported by the
 * adapter.
 */
package handlers;

import android.view.View;

import com.galvator.tipcalculator.ui.gallery.GalleryActivity2;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;

import gallery.GalleryListener;

/**
 * The gallery screen's adapter listener (kind 21): keeps the list and the "no photos" note in step
 * with the photos left.
 */
public final class GalleryListUpdater implements GalleryListener {
    public final int kind;
    public final GalleryActivity2 activity;

    public GalleryListUpdater(int kind, GalleryActivity2 activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemRemoved(int pos) {
        // Removes nothing itself. It tells the adapter, then sets the note from items' current
        // size, so the caller must already have removed the item.
        activity.adapter.notifyItemRemoved(pos);
        onCountChanged(activity.items.size());
    }

    @Override
    public final void onItemChecked(int pos, boolean isChecked) {
        activity.adapter.notifyItemChanged(pos);
    }

    @Override
    public final void onItemChanged(int pos, GalleryItem item) {
        // The list is updated before notifying, so the rebind sees the new item.
        activity.items.set(pos, item);
        activity.adapter.notifyItemChanged(pos);
    }

    @Override
    public final void onCountChanged(int count) {
        ((View) activity.binding.noPhotos).setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }
}
