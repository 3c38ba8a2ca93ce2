/*
 * After the event fetch ends, applies the loaded event to the EventActivity again through
 * EventUpdateCallback.
 */
package callbacks;

import com.galvator.tipcalculator.ui.event.EventActivity;

import app.event.listeners.EventUpdateCallback;

/**
 * Told when the event screen's fetch from the server ended; the loaded event (already copied into
 * the screen's model) is then applied with EventUpdateCallback.
 */
public final class EventLoadCallback implements handlers.ActionCallback {
    public final EventActivity activity;
    public final boolean linked;
    public final boolean notify;

    public EventLoadCallback(EventActivity activity, boolean linked, boolean notify) {
        this.activity = activity;
        this.linked = linked;
        this.notify = notify;
    }

    @Override
    public final void onDone() {
        // Uid is read from activity.event when onDone runs, not when this callback is built;
        // linked and notify are passed through unchanged.
        new EventUpdateCallback(activity, activity.event.Uid, linked, notify).applyEventUpdate();
    }
}
