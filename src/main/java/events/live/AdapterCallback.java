package events.live;

import android.view.View;
import android.widget.RelativeLayout;

import app.compat.ResultCallback;

/**
 * kind selects what owner is cast to: 0 LiveEventAdapter, 1 BookmarkListFragment, 2 LiveFragment,
 * any other EventsFragment. A mismatched pair fails at the cast.
 */
public final class AdapterCallback extends ResultCallback {
    public final int kind;
    public final Object owner;

    public AdapterCallback(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onContentShown() {
        Object obj = this.owner;
        // Shown content hides the owner's empty view. kind 0 does nothing.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                ((RelativeLayout) ((BookmarkListFragment) obj).binding.tertiary).setVisibility(View.GONE);
                return;
            case 2:
                ((RelativeLayout) ((LiveFragment) obj).binding.tertiary).setVisibility(View.GONE);
                return;
            default:
                ((EventsFragment) obj).binding.tertiary.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onItemStateChanged(int i, boolean z) {
        int i2 = this.kind;
        Object obj = this.owner;
        switch (i2) {
            // Updates the item, then forwards the same event to the adapter's own statusListener.
            case 0:
                LiveEventAdapter liveEventAdapter = (LiveEventAdapter) obj;
                liveEventAdapter.e(i);
                liveEventAdapter.updateFiltered(liveEventAdapter.getItem(i), 2);
                ResultCallback resultCallback = liveEventAdapter.statusListener;
                if (resultCallback != null) {
                    resultCallback.onItemStateChanged(i, z);
                }
                return;
            case 1:
                // In the bookmark list, an item whose state becomes false is dropped and the count
                // listener is told, so the empty view can reappear.
                if (!z) {
                    LiveEventAdapter liveEventAdapter2 = ((BookmarkListFragment) obj).adapter;
                    liveEventAdapter2.updateFiltered(liveEventAdapter2.getItem(i), -1);
                    // remove with an int argument removes by position, so i must still match the
                    // adapter's index.
                    liveEventAdapter2.items.remove(i);
                    liveEventAdapter2.g(i);
                    ItemCountListener itemCountListener = liveEventAdapter2.countListener;
                    if (itemCountListener != null) {
                        itemCountListener.onCountChanged(liveEventAdapter2.getCount());
                    }
                }
                return;
            default:
                return;
        }
    }
}
