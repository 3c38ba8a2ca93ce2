/*
 * Click handler for a participant row, chosen by kind. Kind 0 opens the event chat and kind 1
 * opens the participant's live user screen with the item's Id and Uid. Kinds 2, 3 and 4 toggle
 * Invited, Accepted and Attended, and every other kind toggles Paid. Each toggle computes the
 * flipped value, shows it on the clicked view through AppUtils.showToggleState, and only then
 * stores it in the item.
 */
package app.tip.list;

import android.view.View;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;
import com.galvator.tipcalculator.ui.user.LiveUserActivity;

public final class ParticipantToggleListener implements View.OnClickListener {
    public final ParticipantRowViewHolder holder;

    public ParticipantToggleListener(ParticipantRowViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                // The link uses the adapter's tip CreatorId, not a value from the participant
                // item.
                ChatActivity.start(holder.item.Id, "mytreat://event/" + holder.adapter.tipInfo.CreatorId);
                return;
            case 1:
                LiveUserActivity.launch(holder.item.Id, holder.item.Uid);
                return;
            case 2:
                {
                    boolean invited = !holder.item.Invited;
                    AppUtils.showToggleState(v, invited);
                    holder.item.Invited = invited;
                    if (holder.eventLogger != null) holder.getAdapterPosition();
                    return;
                }
            case 3:
                {
                    boolean accepted = !holder.item.Accepted;
                    AppUtils.showToggleState(v, accepted);
                    holder.item.Accepted = accepted;
                    if (holder.eventLogger != null) holder.getAdapterPosition();
                    return;
                }
            case 4:
                {
                    boolean attended = !holder.item.Attended;
                    AppUtils.showToggleState(v, attended);
                    holder.item.Attended = attended;
                    if (holder.eventLogger != null) holder.getAdapterPosition();
                    return;
                }
            // Reached for any kind other than 0 to 4, including negative values, so an unexpected
            // kind toggles Paid.
            default:
                boolean paid = !holder.item.Paid;
                AppUtils.showToggleState(v, paid);
                holder.item.Paid = paid;
                if (holder.eventLogger != null) holder.getAdapterPosition();
        }
    }

    public final int kind;
}
