/*
 * On retry it clears the activity's busy flag, puts the item into the chat and sends it to chatUrl
 * as string fields, and ChatSendResponse handles the reply. Every value is converted to a string,
 * so the numeric ids go as decimal text. kind is stored, but retry ignores it.
 */
package app.chat;

import android.os.Bundle;

import app.callbacks.ActionCallback;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;
import com.galvator.tipcalculator.ui.inbox.ChatItemObject;
import com.galvator.libs.BundleUtils;

import network.RequestPriority;
import network.RequestClient;

/**
 * Chat follow-ups; kind 26 runs once the newest messages are in: it shows the new message and sends
 * it (tag=sendMessage a=s), clearing busy as ChatRetryTask does. ChatSendResponse stores the id the
 * server gives it.
 */
public final class ChatSendCallback implements ActionCallback {
    public final ChatActivity activity;
    public final int kind;
    public final ChatItemObject item;

    public ChatSendCallback(ChatActivity activity, int kind, ChatItemObject item) {
        this.activity = activity;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void retry() {
        // busy is cleared before the send, so another chat step may start while this request is
        // still in flight.
        activity.busy = false;
        new ChatInsertRunnable(activity, item, 0).run();
        // The tag and a fields select the server action; the remaining fields copy the item.
        Bundle args = BundleUtils.bundleOf("tag", "sendMessage", "a", "s");
        args.putString("fuid", item.FromUserId);
        args.putString("from", String.valueOf(item.FromIdNo));
        args.putString("tuid", item.ToUserId);
        args.putString("to", String.valueOf(item.ToIdNo));
        args.putString("msg", item.Message);
        args.putString("eid", item.EventId);
        args.putString("date", item.DateTime);
        RequestClient.sendRequestForResult(AppUtils.chatUrl, args, RequestPriority.IMMEDIATE, new ChatSendResponse(activity, item, 1));
    }
}
