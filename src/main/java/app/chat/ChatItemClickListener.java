/*
 * Handles clicks on a chat row. ChatItemViewHolder sets mode 1 on the user name and mode 0 on the
 * extra view. Any mode other than 0 toggles the row's firstView. Mode 0 logs a visit event and
 * opens LiveUserActivity for the other participant.
 */
package app.chat;

import android.view.View;

import com.galvator.libs.AppStorage;
import com.google.common.collect.b2_2;
import com.galvator.tipcalculator.ui.inbox.ChatItemObject;
import com.galvator.tipcalculator.ui.user.LiveUserActivity;

public class ChatItemClickListener implements View.OnClickListener {
    public final ChatItemViewHolder holder;
    public final int mode;

    public ChatItemClickListener(ChatItemViewHolder parent, int mode) {
        this.mode = mode;
        this.holder = parent;
    }

    @Override
    public void onClick(View v) {

        switch (mode){
            default:
                int vis = ((View) holder.views.firstView).getVisibility();
                if(vis == View.VISIBLE){
                    // Only VISIBLE becomes GONE; GONE and INVISIBLE both become VISIBLE.
                    vis = View.GONE;
                }else{
                    vis = View.VISIBLE;
                }
                ((View) holder.views.firstView).setVisibility(vis);
                break;

            case 0:
                b2_2.logEventValue("visit_user_from_chat", "", "chat");
                // The value from getOtherUserId is passed through unchanged as the second argument
                // of launch.
                String langCode = holder.item.getOtherUserId();
                ChatItemObject item = holder.item;
                // The other participant is the side whose IdNo differs from AppStorage.getIdNo(). When the
                // sender matches it, the recipient is used.
                int id = item.FromIdNo != AppStorage.getIdNo() ? item.FromIdNo : item.ToIdNo;
                LiveUserActivity.launch(id, langCode);
                break;
        }
    }
}
