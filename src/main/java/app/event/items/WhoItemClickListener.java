/*
 * Handles taps in a guest row, with the index picking the action. Index 0 opens the user's live
 * view; 1 to 4 flip the Invited, Accepted, Attended and Paid flags; any other index opens a chat
 * about the event. Each flip updates the tapped view's toggle look and stores the flag. When the
 * holder has a dispatcher, the flip also marks its EventActivity target as editable.
 */
package app.event.items;

import android.view.View;

import app.connection.CallbackDispatcher;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.event.objects.WhoItem;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;
import com.galvator.tipcalculator.ui.user.LiveUserActivity;

public final class WhoItemClickListener implements View.OnClickListener
{
    public final int index;
    public final WhoItemHolder holder;

    public WhoItemClickListener(WhoItemHolder whoItemHolder, int index)
    {
        this.index = index;
        this.holder = whoItemHolder;
    }

    @Override
    public final void onClick(View view)
    {
        WhoItem item;
        switch (this.index) {
            case 0:
            {
                item = this.holder.item;
                String uid = item.Uid;
                // The launch receives both the entry's numeric Id and its Uid.
                LiveUserActivity.launch(item.Id, uid);
                return;
            }
            case 1:
            {
                // The toggled value goes to AppUtils.showToggleState with the clicked view before it is stored on
                // the item.
                boolean invited = !this.holder.item.Invited;
                AppUtils.showToggleState(view, invited);
                this.holder.item.Invited = invited;
                // With no dispatcher, the flag and view still change but setEditable is never
                // called. The dispatcher's target must be an EventActivity, or the cast throws
                // ClassCastException.
                CallbackDispatcher eventHandler = this.holder.eventHandler;
                if (eventHandler != null) {
                    this.holder.getAdapterPosition();
                    EventActivity activity = (EventActivity) eventHandler.target;
                    // Invite and answer changes also update the who label; attendance and payment
                    // changes do not.
                    activity.updateWhoLabel();
                    activity.setEditable(true);
                    return;
                }
                return;
            }
            case 2:
            {
                boolean accepted = !this.holder.item.Accepted;
                // Follows the same flow as the invite toggle, for the Accepted flag.
                AppUtils.showToggleState(view, accepted);
                this.holder.item.Accepted = accepted;
                CallbackDispatcher eventHandler = this.holder.eventHandler;
                if (eventHandler != null) {
                    this.holder.getAdapterPosition();
                    EventActivity activity = (EventActivity) eventHandler.target;
                    activity.updateWhoLabel();
                    activity.setEditable(true);
                    return;
                }
                return;
            }
            case 3:
            {
                boolean attended = !this.holder.item.Attended;
                AppUtils.showToggleState(view, attended);
                this.holder.item.Attended = attended;
                CallbackDispatcher eventHandler = this.holder.eventHandler;
                if (eventHandler != null) {
                    this.holder.getAdapterPosition();
                    ((EventActivity) eventHandler.target).setEditable(true);
                    return;
                }
                return;
            }
            case 4:
            {
                boolean paid = !this.holder.item.Paid;
                AppUtils.showToggleState(view, paid);
                this.holder.item.Paid = paid;
                CallbackDispatcher eventHandler = this.holder.eventHandler;
                if (eventHandler != null) {
                    this.holder.getAdapterPosition();
                    ((EventActivity) eventHandler.target).setEditable(true);
                    return;
                }
                return;
            }
            default:
            {
                item = this.holder.item;
                // Uses the same chat launch as index 0 of the action row, built from the adapter's
                // event Uid.
                ChatActivity.start(item.Id, "mytreat://event/" + this.holder.adapter.eventInfo.Uid);
            }
        }
    }
}
