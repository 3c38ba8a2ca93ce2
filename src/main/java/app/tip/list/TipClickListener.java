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
        SupporterViewHolder currentHolder = holder;
        switch (kind) {
            case 0:
                isDisabled = !currentHolder.item.Received;
                AppUtils.showToggleState(view, isDisabled);
                currentHolder.item.Received = isDisabled;
                // getAdapterPosition() is called only when an event logger is attached.
                if (currentHolder.eventLogger != null) {
                    currentHolder.getAdapterPosition();
                }
                break;
            case 1:
                ChatActivity.start(currentHolder.item.Id, "mytreat://event/" + currentHolder.adapter.tipInfo.CreatorId);
                break;
            case 2:
                TipSponsorItem item = currentHolder.item;
                String uid = item.Uid;
                LiveUserActivity.launch(item.Id, uid);
                break;
            case 3:
                isDisabled = !currentHolder.item.Dealt;
                AppUtils.showToggleState(view, isDisabled);
                currentHolder.item.Dealt = isDisabled;
                if (currentHolder.eventLogger != null) {
                    currentHolder.getAdapterPosition();
                }
                break;
            case 4:
                isDisabled = !currentHolder.item.Advanced;
                AppUtils.showToggleState(view, isDisabled);
                currentHolder.item.Advanced = isDisabled;
                if (currentHolder.eventLogger != null) {
                    currentHolder.getAdapterPosition();
                }
                break;
            default:
                isDisabled = !currentHolder.item.PayLater;
                AppUtils.showToggleState(view, isDisabled);
                currentHolder.item.PayLater = isDisabled;
                if (currentHolder.eventLogger != null) {
                    currentHolder.getAdapterPosition();
                }
                break;
        }
    }
}
