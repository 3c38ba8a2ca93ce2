/*
 * Handles taps on a user row, with action choosing the effect. Action 0 returns the tapped user to
 * the activity that opened the connection list, closes it and, when the list was opened for chat,
 * opens a chat with that user. Action 1 sends a follow or unfollow request for the row's user.
 */
package app.connection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.connections.ConnectionActivity;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;
import com.galvator.tipcalculator.ui.inbox.ChatUserObject;
import com.galvator.tipcalculator.ui.user.UserInfo;

import network.RequestClient;

public final class UserRowClickListener implements View.OnClickListener {
    public final int action;
    public final UserViewHolder holder;

    public UserRowClickListener(UserViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                {
                    // Without a listener the tap does nothing, since the activity to answer is
                    // reached through it.
                    ConnectionCallbacks listener = (ConnectionCallbacks) holder.adapter.itemListener;
                    if (listener != null) {
                        UserInfo user = holder.user;
                        holder.getAdapterPosition();
                        ConnectionActivity activity = listener.activity;
                        activity.getClass();
                        Bundle bundle = new Bundle();
                        bundle.putString("userid", user.Id);
                        bundle.putInt("idno", user.IdNo);
                        // The chat entry is built from the row's user, with a tap-for-detail line
                        // as its message and the current UTC time.
                        ChatUserObject chatUser = new ChatUserObject();
                        chatUser.UserId = user.Id;
                        chatUser.UserIdNo = user.IdNo;
                        chatUser.Name = user.Name;
                        chatUser.Message = activity.getString(R.string.tap_for_detail);
                        chatUser.DateTime = app.datetime.DateUtils.getUtcTimestamp();
                        // Tag carries the user's phone number into the serialized chat entry.
                        chatUser.Tag = user.PhoneNo;
                        bundle.putString("chatUser", RequestClient.getSerializer().toJson(chatUser));
                        Intent intent = new Intent();
                        intent.setAction("response");
                        intent.putExtras(bundle);
                        // The caller receives userid, idno and a
                        // serialized chatUser in the same bundle that may also open the chat.
                        activity.setResult(Activity.RESULT_OK, intent);
                        // The activity finishes first; when forChat is set, ChatActivity is then
                        // started with the same bundle.
                        activity.finish();
                        if (activity.forChat) {
                            FrameworkApplication.startActivityWithBundle(bundle, ChatActivity.class);
                        }
                    }
                    return;
                }
            default:
                {
                    UserInfo user = holder.user;
                    // "u" is sent when the user is already followed, and "f" otherwise. I follow,
                    // whoever's list this is: IFollowed is mine.
                    String followAction = user.IFollowed ? "u" : "f";
                    // The request pairs the stored id number of the signed-in account with the row
                    // user's id number; the holder goes to the update callback with the result.
                    sync.SyncApi.followUser(com.galvator.libs.AppStorage.getIdNo(), user.IdNo, followAction,
                            new callbacks.UpdateCallback(6, holder));
                    return;
                }
        }
    }
}
