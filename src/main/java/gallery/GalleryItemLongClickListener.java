package gallery;

import android.view.View;

import selection.SelectionModeListener;

/** Long press on a gallery cell turns on the adapter's selection mode. */
public final class GalleryItemLongClickListener implements View.OnLongClickListener {

    public final GalleryItemViewHolder holder;

    public GalleryItemLongClickListener(GalleryItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        GalleryItemViewHolder holder = this.holder;
        // Only editable events can enter selection mode; other events ignore the long press.
        if (holder.eventInfo.isCreatedByMe()) {
            GalleryAdapter adapter = holder.adapter;
            // The flag is set before notifyDataSetChanged() runs and before the listener is told.
            adapter.selectionMode = true;
            adapter.notifyDataSetChanged();
            SelectionModeListener actionListener = adapter.selectionListener;
            if (actionListener != null) {
                actionListener.onSelectionModeEntered();
            }
        }
        // Always returns true, so the long press is consumed even when nothing changes.
        return true;
    }
}
