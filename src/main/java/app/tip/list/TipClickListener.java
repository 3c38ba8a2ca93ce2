/*
 * Handles taps on a sponsor row's views for SupporterViewHolder, with the kind fixed at
 * construction selecting the action. Toggle kinds flip one flag of holder.item and redraw the
 * tapped view to match, so the row and the item never disagree. The other kinds read holder.item
 * and holder.adapter to open a chat or a user screen.
 */
package app.tip.list;

import android.view.View;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.velridor.object.TipSponsorItem;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;
import com.galvator.tipcalculator.ui.user.LiveUserActivity;

/**
 * kind 0, 3 and 4 toggle Received, Dealt and Advanced, and any other value toggles PayLater. kind
 * 1 opens the chat and 2 opens the user's live screen.
 */
public final class TipClickListener implements View.OnClickListener {
    public final int kind;
    public final SupporterViewHolder holder;

    public TipClickListener(SupporterViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Despite its name, isDisabled holds the new value of the toggled flag. The view and the
        // item are both set to it so they stay in step.
        boolean isDisabled;
        switch (kind) {
            case 0:
                // For example, a Received of false becomes true: the tapped view is shown in its
                // true state, and the item stores true.
                isDisabled = !holder.item.Received;
                AppUtils.showToggleState(view, isDisabled);
                holder.item.Received = isDisabled;
                // getAdapterPosition() is called only when an event logger is attached.
                if (holder.eventLogger != null) {
                    holder.getAdapterPosition();
                }
                break;
            case 1:
                // The chat gets the item's Id and a link made by appending tipInfo.CreatorId to a
                // fixed event prefix.
                ChatActivity.start(holder.item.Id, "mytreat://event/" + holder.adapter.tipInfo.CreatorId);
                break;
            case 2:
                TipSponsorItem item = holder.item;
                String uid = item.Uid;
                // The user screen is opened with the sponsor item's Id and Uid.
                LiveUserActivity.launch(item.Id, uid);
                break;
            case 3:
                isDisabled = !holder.item.Dealt;
                AppUtils.showToggleState(view, isDisabled);
                holder.item.Dealt = isDisabled;
                if (holder.eventLogger != null) {
                    holder.getAdapterPosition();
                }
                break;
            case 4:
                isDisabled = !holder.item.Advanced;
                AppUtils.showToggleState(view, isDisabled);
                holder.item.Advanced = isDisabled;
                if (holder.eventLogger != null) {
                    holder.getAdapterPosition();
                }
                break;
            default:
                // Reached for kind 5 and for any other unmatched value, so an unexpected kind
                // still toggles PayLater.
                isDisabled = !holder.item.PayLater;
                AppUtils.showToggleState(view, isDisabled);
                holder.item.PayLater = isDisabled;
                if (holder.eventLogger != null) {
                    holder.getAdapterPosition();
                }
                break;
        }
    }
}
