/*
 * Handles clicks in a quote row; ChatQuoteViewHolder attaches mode 0 to the quote card and mode 1
 * to the quote container. Mode 0 always opens the other participant's profile. Other modes look at
 * the message text: a user link opens the profile, an event link opens the event read-only, and
 * anything else does nothing.
 */
package app.chat;

import android.view.View;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.inbox.ChatItemObject;
import com.galvator.tipcalculator.ui.user.LiveUserActivity;

public final class ChatQuoteClickListener implements View.OnClickListener {

    public final ChatQuoteViewHolder holder;
    public final int mode;

    public ChatQuoteClickListener(ChatQuoteViewHolder parent, int mode) {
        this.mode = mode;
        this.holder = parent;
    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0:
                String langCode = holder.item.getOtherUserId();
                ChatItemObject item = holder.item;
                int id = item.FromIdNo != AppStorage.getIdNo() ? item.FromIdNo : item.ToIdNo;
                LiveUserActivity.launch(id, langCode);
                break;

            default:
                if(AppUtils.isUserLink(holder.item.Message)){
                    // langCode, item and id are declared under case 0, but the switch body is one
                    // scope, so this branch reuses them and assigns each before use.
                    langCode = holder.item.getOtherUserId();
                    item = holder.item;
                    id = item.FromIdNo != AppStorage.getIdNo() ? item.FromIdNo : item.ToIdNo;
                    LiveUserActivity.launch(id, langCode);
                }else if(AppUtils.isEventLink(holder.item.Message)){
                    EventActivity.openReadOnly(holder.item.EventId);
                }
                break;
        }
    }
}
