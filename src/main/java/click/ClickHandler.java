/*
 * Handles gallery cell events on a GalleryAdapter. In selection mode a tap toggles a check;
 * otherwise it opens the photo viewer. A check reports the selected count, and a deleted photo is
 * removed from the list and the new count reported.
 */
package click;

import android.os.Bundle;

import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;
import com.galvator.tipcalculator.ui.gallery.PhotoViewerActivity;

import java.util.ArrayList;

import gallery.GalleryAdapter;
import gallery.GallerySelectionHandler;

/**
 * Cell events of a gallery grid; kind 22 targets a GalleryAdapter.
 */
public final class ClickHandler implements GallerySelectionHandler {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Reports the number of checked photos as the end of the selected range. */
    @Override
    public void onItemChecked(int position, boolean checked) {
        GalleryAdapter adapter = (GalleryAdapter) target;
        if (adapter.selectionListener != null) {
            // The range always starts at 0 and ends at the number of selected items, so three
            // checked photos report 0 to 3.
            adapter.selectionListener.onRangeChanged(0, adapter.getSelectedItems().size());
        }
    }

    /** In selection mode a tap toggles the photo; otherwise it opens the photo viewer at it. */
    @Override
    public void onItemClicked(int position) {
        GalleryAdapter adapter = (GalleryAdapter) target;
        // Positions outside the list are ignored.
        if (position < 0 || position >= adapter.items.size()) return;
        GalleryItem item = (GalleryItem) adapter.items.get(position);
        if (adapter.selectionMode) {
            item.Checked = !item.Checked;
            adapter.notifyItemChanged(position);
            onItemChecked(position, item.Checked);
            return;
        }
        // The viewer receives the URI text of every item in list order plus the tapped index, so
        // tapping the third cell sends showAt 2.
        ArrayList<String> paths = new ArrayList<>();
        for (Object o : adapter.items) {
            paths.add(((GalleryItem) o).toUri().toString());
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("Items", paths);
        bundle.putInt("showAt", position);
        FrameworkApplication.startActivityWithBundle(bundle, PhotoViewerActivity.class);
    }

    /** The photo's file was deleted: its cell leaves the grid. */
    @Override
    public void onItemChanged(int position, GalleryItem item) {
        GalleryAdapter adapter = (GalleryAdapter) target;
        // The cell is found by the item itself rather than by the given position, so a shifted
        // position still removes the right cell; an item that is no longer listed changes nothing.
        int index = adapter.items.indexOf(item);
        if (index < 0) return;
        adapter.items.remove(index);
        adapter.notifyItemRemoved(index);
        if (adapter.listener != null) {
            adapter.listener.onCountChanged(adapter.items.size());
        }
    }
}
