/*
 * Routes adapter and list events to owner, whose class must match kind: a LiveEventAdapter for 0,
 * a BookmarkListFragment for 1, a LiveFragment for 2, an EventsFragment above 2 in onContentShown.
 * A mismatch fails with a ClassCastException. onContentShown hides the owner fragment's tertiary
 * view. onItemStateChanged either refreshes and forwards a row change, or drops a row whose state
 * turned false.
 */
package events.live;

import android.view.View;
import android.widget.RelativeLayout;

import app.compat.ResultCallback;

public final class AdapterCallback extends ResultCallback {
    public final int kind;
    public final Object owner;

    public AdapterCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContentShown() {
        Object obj = this.owner;
        // Kind 0 ignores this event, and any kind above 2 treats owner as an EventsFragment.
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
    public final void onItemStateChanged(int position, boolean state) {
        Object obj = this.owner;
        switch (kind) {
            case 0:
                LiveEventAdapter liveEventAdapter = (LiveEventAdapter) obj;
                liveEventAdapter.notifyItemChanged(position);
                liveEventAdapter.updateFiltered(liveEventAdapter.getItem(position), 2);
                // Kind 0 passes the change on to the adapter's statusListener.
                // BookmarkListFragment sets that listener to an AdapterCallback of kind 1, so a
                // toggled row in its list reaches case 1 below.
                ResultCallback resultCallback = liveEventAdapter.statusListener;
                if (resultCallback != null) {
                    resultCallback.onItemStateChanged(position, state);
                }
                return;
            case 1:
                // Only a false state removes the row; a true state leaves the list as it is. The
                // item is read with getItem before removal, because afterwards the same position
                // holds the next item.
                if (!state) {
                    LiveEventAdapter bookmarkAdapter = ((BookmarkListFragment) obj).adapter;
                    bookmarkAdapter.updateFiltered(bookmarkAdapter.getItem(position), -1);
                    // remove with an int argument removes by position, so position must still match the
                    // adapter's index.
                    bookmarkAdapter.items.remove(position);
                    bookmarkAdapter.notifyItemRemoved(position);
                    ItemCountListener itemCountListener = bookmarkAdapter.countListener;
                    if (itemCountListener != null) {
                        // Reporting the new count lets the fragment show its empty view once the
                        // last row is gone.
                        itemCountListener.onCountChanged(bookmarkAdapter.getCount());
                    }
                }
                return;
            default:
                return;
        }
    }
}
