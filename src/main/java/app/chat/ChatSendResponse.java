/*
 * Handles the server's reply to a chat request, with the mode fixed at construction. The default
 * mode follows a send: it reads the new chat id from "cid", stamps it on the matching list item
 * and saves the item through chatViewModel. It then always clears the draft and input and restarts
 * refreshing. Mode 0 follows a delete: it removes the item from the adapter, refreshes the whole
 * list, scrolls and shows a toast.
 */
package app.chat;

import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;
import com.galvator.tipcalculator.ui.inbox.ChatItemObject;

import app.compat.ResultCallback;

import app.dialog.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.ids.CommonUtils;

public class ChatSendResponse extends ResultCallback{
    public final ChatActivity activity;
    public final ChatItemObject item;
    public final int mode;

    public ChatSendResponse(ChatActivity activity, ChatItemObject item, int mode ){
        this.mode = mode;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onSuccess(JSONObject data) {

        switch (mode){
            default:

                //check for ChatId
                long chatId = 0;
                // A null or empty reply, or one without "cid", skips the id update and save but
                // still clears the draft below.
                if (data != null && data.length() > 0 && data.has("cid")) {
                    if (data.has("cid")) {
                        try {
                            // A "cid" that cannot be read as a long leaves chatId at 0, which
                            // still goes into oldestLoadedId; for example, {"cid":"abc"} gives 0
                            // and {"cid":42} gives 42.
                            chatId = data.getLong("cid");
                        } catch (JSONException jse) {
                            //if type is different
                            jse.printStackTrace();
                        }
                    }
                    activity.oldestLoadedId = chatId; //update Id
                    int index = activity.adapter.messages.indexOf(item);
                    // indexOf uses ChatItemObject's equals; an item no longer in the list (index
                    // -1) is not updated on screen but is still saved.
                    if (CommonUtils.isInRange(index, 0, activity.adapter.getMessageCount() - 1)) {
                        item.Id = chatId;
                        activity.adapter.messages.set(index, item);
                        activity.adapter.notifyItemChanged(index);
                        activity.adapter.scrollToBottom();
                    }
                    activity.chatViewModel.save(item);

                    activity.postStatusUpdate(R.string.sending_message, false);
                }
                activity.chatUser.Message = "";
                activity.binding.messageInput.setText("");
                activity.startRefreshing();
                break;

            case 0:
                //remove from chat box.
                try {
                    int index = activity.adapter.messages.indexOf(item);
                    // remove drops the first equal item; the catch ignores any failure here, and
                    // notifyDataSetChanged below redraws every row either way.
                    activity.adapter.messages.remove(item);
                    activity.adapter.notifyItemRemoved(index);
                    activity.adapter.scrollToBottom();
                } catch (Exception ignored) {
                }
                activity.adapter.notifyDataSetChanged();
                activity.adapter.scrollToBottom();
                ToastManager.getInstance(activity).showMessage(activity.getString(R.string.message_deleted));
                break;
        }
    }
}
