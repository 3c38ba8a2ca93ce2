/*
 * Handles taps in a who action row: index 0 opens a chat, 1 confirms the delete and any other
 * index cancels it.
 */
package app.event.items;

import android.view.View;

import com.galvator.tipcalculator.ui.inbox.ChatActivity;

public final class WhoClickListener implements View.OnClickListener
{
    public final int index;
    public final WhoActionHolder holder;

    public WhoClickListener(WhoActionHolder holder, int index)
    {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.index) {
            case 0:
            {
                // Opens ChatActivity with the entry's Id and an event URI built from the adapter's
                // eventInfo.Uid. The confirmation flag is left unchanged.
                ChatActivity.start(this.holder.item.Id, "mytreat://event/" + this.holder.adapter.eventInfo.Uid);
                return;
            }
            case 1:
            {
                WhoActionCallback callbacks = this.holder.callbacks;
                // With null callbacks nothing happens and the flag stays set. Otherwise the flag
                // is cleared before reporting, so WhoAdapter gives this entry view type 0 on any
                // later rebind.
                if (callbacks != null) {
                    this.holder.item.ShowDeleteConfirmation = false;
                    callbacks.onDeleteConfirmed(this.holder.getAdapterPosition());
                    return;
                }
                return;
            }
            default:
            {
                WhoActionCallback callbacks = this.holder.callbacks;
                if (callbacks != null) {
                    this.holder.item.ShowDeleteConfirmation = false;
                    callbacks.onDeleteCancelled(this.holder.getAdapterPosition());
                    return;
                }
                return;
            }
        }
    }
}
