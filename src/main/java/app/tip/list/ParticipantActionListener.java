/*
 * Click handler for participant action rows, with the behaviour chosen by kind. Kind 0 opens the
 * chat, kind 1 reports a removal, and every other kind reports a change, each for the row's
 * adapter position.
 */
package app.tip.list;

import android.view.View;

import com.galvator.tipcalculator.ui.inbox.ChatActivity;

public final class ParticipantActionListener implements View.OnClickListener {
    public final ParticipantActionViewHolder holder;

    public ParticipantActionListener(ParticipantActionViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                ChatActivity.start(holder.item.Id, "mytreat://event/" + holder.adapter.tipInfo.CreatorId);
                return;
            case 1:
                // Without a listener the click does nothing, and the delete confirmation flag
                // keeps its value.
                if (holder.listener != null) {
                    holder.item.ShowDeleteConfirmation = false;
                    holder.listener.onItemRemoved(holder.getAdapterPosition());
                }
                return;
            default:
                TipListChangeListener activityInterface = holder.listener;
                if (activityInterface != null) {
                    // The confirmation flag is cleared before the callback, so a rebind started by
                    // the listener sees it as off.
                    holder.item.ShowDeleteConfirmation = false;
                    activityInterface.onItemChanged(holder.getAdapterPosition());
                }
        }
    }

    public final int kind;
}
