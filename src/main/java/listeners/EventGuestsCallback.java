/*
 * Passes the guest list's events on to EventActivity, and every event except a cancelled delete
 * marks the event as edited with setEditable(true).
 */
package listeners;

import com.galvator.tipcalculator.ui.event.EventActivity;

import app.event.items.WhoActionCallback;

/**
 * The event screen's guest list events: a removed guest offers undo, and any change updates the
 * guest count and counts as an edit of the event.
 */
public final class EventGuestsCallback implements WhoActionCallback {
    public final EventActivity activity;

    public EventGuestsCallback(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDeleteConfirmed(int position) {
        // After a removal the undo snackbar is shown first, then the guest label is recounted,
        // then the event is marked edited.
        activity.event.Who.showRemovedSnackbar();
        activity.updateWhoLabel();
        activity.setEditable(true);
    }

    /**
     * Changing a guest leaves the count the same, so updateWhoLabel is not called here.
     */
    @Override
    public final void onItemChanged(int position) {
        activity.setEditable(true);
    }

    /**
     * A cancelled delete changes nothing, so neither the label nor the edit state is touched.
     */
    @Override
    public final void onDeleteCancelled(int position) {
    }

    @Override
    public final void onItemAdded(int position) {
        activity.updateWhoLabel();
        activity.setEditable(true);
    }
}
