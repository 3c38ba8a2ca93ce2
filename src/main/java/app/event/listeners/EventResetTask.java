/*
 * Prepares the screen's event in one of three modes and then posts EventScreenRefresher(activity,
 * updateOnly, 1) to the main handler. With updateOnly, the event takes the given uid and reloads
 * from its file. Otherwise, reset rebuilds every field to new-event defaults owned by the current
 * user. With neither flag, the event is left unchanged. updateOnly wins when both flags are set.
 */
package app.event.listeners;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.event.components.EventBill;
import com.galvator.tipcalculator.ui.event.components.EventReview;
import com.galvator.tipcalculator.ui.event.components.EventWhen;
import com.galvator.tipcalculator.ui.event.components.EventWhere;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;

import prefs.CommonUtils;

public final class EventResetTask implements Runnable {
    public final EventActivity activity;
    /**
     * Selects the reload mode and is also passed on to the refresher.
     */
    public final boolean updateOnly;
    public final String uid;
    public final boolean reset;

    public EventResetTask(EventActivity eventActivity, String uid, boolean updateOnly, boolean reset) {
        this.activity = eventActivity;
        this.updateOnly = updateOnly;
        this.uid = uid;
        this.reset = reset;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PartyEvent partyEvent = activity.event;
        if (updateOnly) {
            // Uid has to be assigned before loadFromFile(), since the uid is the only thing this
            // task supplies for the load.
            partyEvent.Uid = uid;
            partyEvent.loadFromFile();
        } else if (this.reset) {
            partyEvent.resetFields();
            partyEvent.Id = 0;
            partyEvent.Favorite = false;
            partyEvent.Likes = 0;
            // This empty Uid is temporary: the last reset step assigns the passed uid.
            partyEvent.Uid = "";
            partyEvent.Linked = false;
            partyEvent.Public = false;
            partyEvent.GroupShare = false;
            partyEvent.Why = "";
            partyEvent.Date = "";
            partyEvent.DateLong = 0L;
            partyEvent.DateTo = "";
            partyEvent.DateLongTo = 0L;
            partyEvent.TimeZone = "";
            // Creator and host both take the AppStorage values, so a fresh event starts hosted by its
            // creator.
            partyEvent.Creator = AppStorage.getUserName();
            partyEvent.CreatorId = AppStorage.getUserId();
            int creatorIdNo = AppStorage.getIdNo();
            partyEvent.CIdNo = creatorIdNo;
            partyEvent.Host = partyEvent.Creator;
            partyEvent.HostId = partyEvent.CreatorId;
            partyEvent.HIdNo = creatorIdNo;
            partyEvent.ViewCount = 0L;
            partyEvent.Photos.clear();
            partyEvent.TextWho = "GUESTS";
            partyEvent.TextMenu = "FOOD 'N' DRINKS";
            // Start is now and the end is 3,600,000 ms later, which is one hour. For example, a
            // reset at 18:00 yields an event from 18:00 to 19:00.
            EventWhen eventWhen = new EventWhen();
            partyEvent.When = eventWhen;
            eventWhen.Date = System.currentTimeMillis();
            partyEvent.When.DateTo = System.currentTimeMillis() + 3600000L;
            partyEvent.Where = new EventWhere();
            partyEvent.Who.clearItems();
            partyEvent.Foods.clearItems();
            partyEvent.Satisfaction = new EventReview();
            partyEvent.BillPayment = new EventBill();
            // Assigned last, after resetFields and the field defaults, so the caller's uid is the
            // value the refreshed screen sees.
            partyEvent.Uid = uid;
        }
        partyEvent.getClass().toString();
        partyEvent.toJson();
        // The currency is saved in every mode, including when neither flag is set.
        CommonUtils.save(partyEvent.Currency, "bbgicu");
        AppUtils.getMainHandler().post(new EventScreenRefresher(activity, updateOnly, 1));
    }
}
