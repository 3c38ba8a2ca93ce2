/*
 * One listener class serving two hosts, chosen by kind: 23 means a TipItemAdapter, and any other
 * kind means a GalleryFragment. Only onItemRemoved branches on kind. Every other callback casts
 * host to one type regardless of kind. So onItemInserted and onItemChanged(int) suit only a
 * TipItemAdapter host. onItemChecked, onItemChanged(int, GalleryItem) and onCountChanged suit only
 * a GalleryFragment host.
 */
package presenter;

import android.view.View;

import com.galvator.tipcalculator.ui.gallery.GalleryItem;

import app.tip.list.TipItemAdapter;
import app.tip.list.TipListChangeListener;
import gallery.GalleryFragment;
import gallery.GalleryListener;

/**
 * Row listener by kind: 23 answers the participant rows of a TipItemAdapter (a confirmed delete
 * removes the row, an undo brings the last removed one back, a cancel shows the row again); 27 keeps
 * the gallery dialog's list and "no photos" note in step with its adapter.
 */
public final class RowListener implements TipListChangeListener, GalleryListener {
    public final int kind;
    public final Object host;

    public RowListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onItemRemoved(int position) {
        switch (kind) {
            case 23:
                ((TipItemAdapter) host).removeItem(position);
                break;
            default:
                GalleryFragment fragment = (GalleryFragment) host;
                // The row is not removed from items here, so the notify and the size read below
                // rely on the list having changed already.
                fragment.galleryAdapter.notifyItemRemoved(position);
                // Reuses onCountChanged, so removing the last photo brings the size to 0 and shows
                // the no-photos note.
                onCountChanged(fragment.items.size());
                break;
        }
    }

    @Override
    public final void onItemInserted(int position) {
        ((TipItemAdapter) host).addPendingItem();
    }

    @Override
    public final void onItemChanged(int position) {
        ((TipItemAdapter) host).notifyItemChanged(position);
    }

    @Override
    public final void onItemChecked(int position, boolean isChecked) {
        ((GalleryFragment) host).galleryAdapter.notifyItemChanged(position);
    }

    @Override
    public final void onItemChanged(int position, GalleryItem item) {
        GalleryFragment fragment = (GalleryFragment) host;
        // The entry is replaced before the adapter is told, so the rebind reads the new item.
        fragment.items.set(position, item);
        fragment.galleryAdapter.notifyItemChanged(position);
    }

    /**
     * A count of 0 shows noPhotos; any other count hides it with GONE, so it takes no space.
     */
    @Override
    public final void onCountChanged(int count) {
        ((View) ((GalleryFragment) host).binding.noPhotos).setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }
}
