/*
 * Handles taps on the chat screen's controls, with the action picked by the mode given at
 * construction. Mode 0 goes back, and modes 1 and 2 post ChatScrollTask jobs to the main handler.
 * Any other mode sends the typed text, unless the activity is busy or blocked. Sending reads the
 * input into activity.chatUser.Message and builds a ChatItemObject from the stored own ids and the
 * chat partner's ids. It then hands the item to activity.fetchMessages wrapped in a
 * ChatSendCallback.
 */
package app.chat;

import android.view.View;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;
import com.galvator.tipcalculator.ui.inbox.ChatItemObject;

import app.datetime.DateUtils;

public class ChatClickListener implements View.OnClickListener {
    public final int mode;
    public final ChatActivity activity;

    public ChatClickListener(ChatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                break;

            case 2:
                // Mode 2 acts only while the new-messages icon is showing; ChatScrollTask mode 4
                // smooth-scrolls to position getMessageCount().
                if (activity.binding.newMessagesIcon.getVisibility() == View.VISIBLE) {
                    AppUtils.getMainHandler().post(new ChatScrollTask(activity, 4));
                }
                break;

            case 1:
                AppUtils.getMainHandler().post(new ChatScrollTask(activity, 2));
                break;

            default:
                if (activity.busy || activity.blocked) {
                    //we are busy, don't send now.
                    activity.postStatusUpdate(R.string.checking_for_new_messages, true);
                    break;
                }

                activity.chatUser.Message = activity.binding.messageInput.getText().toString().trim();

                //build the outgoing message.
                ChatItemObject item = new ChatItemObject();
                item.Id = 0;
                item.FromUserId = AppStorage.getUserId();
                item.FromIdNo = AppStorage.getIdNo();
                item.ToUserId = activity.chatUser.UserId;
                item.ToIdNo = activity.chatUser.UserIdNo;
                item.Message = activity.chatUser.Message;
                item.DateTime = DateUtils.getUtcTimestamp();
                // Nothing is sent in this case and no callback runs; for example, input of only
                // spaces trims to "" and just empties chatUser.Message.
                if (item.FromIdNo <= 0 || item.ToIdNo <= 0 || item.Message.isEmpty()) {
                    //No sender, no recipient or empty message: clear it.
                    activity.chatUser.Message = "";
                } else {
                    // Only messages beginning with this prefix get an EventId; all others keep
                    // whatever new ChatItemObject set.
                    if (item.Message.startsWith("mytreat://event/")) {
                        item.EventId = AppUtils.eventUidOfLink(item.Message);
                    }
                    activity.fetchMessages(new ChatSendCallback(activity, 26, item));
                }
                break;
        }
    }
}
