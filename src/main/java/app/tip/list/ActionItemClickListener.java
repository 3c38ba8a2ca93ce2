/*
 * Handles taps on the three buttons of a sponsor row's action view, choosing behaviour by the
 * action code fixed at construction. Code 0 opens a chat for the row's item; code 1 and every
 * other code leave the confirmation state and report the row position to the holder's
 * TipChangeListener, each through a different callback.
 */
package app.tip.list;

import android.view.View;

import com.galvator.tipcalculator.ui.inbox.ChatActivity;

public final class ActionItemClickListener implements View.OnClickListener {
    public final int action;
    public final SupporterActionViewHolder holder;

    public ActionItemClickListener(SupporterActionViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The chat target combines the item's Id with an event address built from the
                // adapter's tipInfo CreatorId.
                ChatActivity.start(holder.item.Id, "mytreat://event/" + holder.adapter.tipInfo.CreatorId);
                break;
            case 1:
                TipChangeListener listener1 = holder.listener;
                if (listener1 != null) {
                    // The flag is cleared before the callback, so any rebind that follows sees
                    // view type 0 and shows the normal row again.
                    holder.item.ShowDeleteConfirmation = false;
                    listener1.onPercentChanged(holder.getAdapterPosition());
                }
                break;
            default:
                TipChangeListener listener2 = holder.listener;
                if (listener2 != null) {
                    holder.item.ShowDeleteConfirmation = false;
                    listener2.onServiceChanged(holder.getAdapterPosition());
                }
                break;
        }
    }
}
