package app.event.listeners;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;

import hooks.EventUpdateHook;
import prefs.CommonUtils;

/**
 * Applies an incoming uid and linked flag to the screen's event. A linked event is forced private
 * and persisted right away, while an unlinked one is only changed in memory. The currency is saved
 * in both cases, then EventScreenRefresher(activity, notify, 2) is posted to the main handler.
 */
public final class EventUpdateCallback implements EventUpdateHook {
    public final EventActivity activity;
    public final String uid;
    public final boolean linked;
    public final boolean notify;

    public EventUpdateCallback(EventActivity eventActivity, String uid, boolean linked, boolean notify) {
        this.activity = eventActivity;
        this.uid = uid;
        this.linked = linked;
        this.notify = notify;
    }

    @Override // hooks.EventUpdateHook
    public final void applyEventUpdate() {
        PartyEvent partyEvent = activity.event;
        partyEvent.Uid = uid;
        partyEvent.Linked = linked;
        // persist() runs only after Public is set to false, so the stored linked copy is always
        // private.
        if (linked) {
            partyEvent.Public = false;
            partyEvent.persist();
        }
        CommonUtils.save(partyEvent.Currency, "bbgicu");
        AppUtils.getMainHandler().post(new EventScreenRefresher(activity, notify, 2));
    }
}
