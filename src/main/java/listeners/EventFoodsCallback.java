/*
 * Passes the food list's events on to EventActivity, and every event except a cancelled delete
 * marks the event as edited with setEditable(true).
 */
package listeners;

import com.galvator.tipcalculator.ui.event.EventActivity;

import app.event.items.FoodActionCallback;

/**
 * The event screen's food list events: a removed item offers undo, and any change counts as an
 * edit of the event.
 */
public final class EventFoodsCallback implements FoodActionCallback {
    public final EventActivity activity;

    public EventFoodsCallback(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDeleteConfirmed(int position) {
        // The undo snackbar comes from the Foods list of activity.event and is shown before the
        // event is marked edited.
        activity.event.Foods.showRemovedSnackbar();
        activity.setEditable(true);
    }

    @Override
    public final void onItemChanged(int position) {
        activity.setEditable(true);
    }

    /**
     * A cancelled delete leaves the list unchanged, so the event is not marked edited.
     */
    @Override
    public final void onDeleteCancelled(int position) {
    }

    @Override
    public final void onItemAdded(int position) {
        activity.setEditable(true);
    }
}
