/*
 * Click handler for tip row buttons, chosen by kind. TipViewHolder wires kinds 0 to 4 to its chat,
 * tip, publish, remove and delete buttons. Kind 0 opens the chat, kind 1 shares the tip and kind 2
 * asks before publishing. The last two report the row to the listener as removed or deleted.
 */
package app.tip.list;

import android.view.View;

import com.galvator.libs.AppUtils;
import com.google.common.collect.b2_2;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;

import app.dialog.PopupDialog;

public final class TipItemClickListener implements View.OnClickListener {
    public final TipViewHolder holder;

    public TipItemClickListener(TipViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                {
                    ChatActivity.start(holder.item.Id, "mytreat://event/" + holder.item.CreatorId);
                    return;
                }
            case 1:
                // Shares the tip by its TipId and Title.
                b2_2.shareTip(holder.item.TipId, holder.item.Title);
                return;
            case 2:
                {
                    // Ask to publish an offline event to the cloud.
                    PopupDialog dialog = new PopupDialog();
                    String title = AppUtils.getString(R.string.publish_confirmation);
                    String message = AppUtils.getString(R.string.publish_confirmation_des);
                    String cancel = AppUtils.getString(R.string.later);
                    String upload = AppUtils.getString(R.string.publish);
                    // The dialog is given TipActionTask kind 0 with this holder, which saves a
                    // copy of the row's details to the cloud.
                    dialog.show(title, message, cancel, upload, new TipActionTask(0, holder));
                    return;
                }
            case 3:
                {
                    TipActionListener eventListListener = holder.listener;
                    if (eventListListener != null) {
                        // The confirmation flag is cleared before the callback. Without a
                        // listener, nothing changes.
                        holder.item.ShowDeleteConfirmation = false;
                        eventListListener.onRemoved(holder.getAdapterPosition());
                    }
                    return;
                }
            // Kind 4, and any kind other than 0 to 3, reports a deletion rather than a removal.
            default:
                TipActionListener eventListListener = holder.listener;
                if (eventListListener != null) {
                    holder.item.ShowDeleteConfirmation = false;
                    eventListListener.onDeleted(holder.getAdapterPosition());
                }
        }
    }

    public final int kind;
}
