/*
 * Ends a chat load or refresh cycle. retry clears activity.busy, updates the status line,
 * schedules a ChatScrollTask on the main handler and calls startRefreshing. The mode decides where
 * the list ends up: mode 1 restores the draft and jumps to the end while filling the title, mode 2
 * marks messages seen and smooth-scrolls to the end, and other modes scroll to the top. onFailure
 * instead clears activity.blocked and schedules a recheck after 30 seconds.
 */
package app.chat;

import androidx.annotation.Nullable;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;

import app.callbacks.ActionCallback;
import app.callbacks.ErrorCallback;

import app.parsers.IdParser;

public final class ChatRetryTask implements ActionCallback, ErrorCallback {

    public final ChatActivity activity;
    public final int mode;

    public ChatRetryTask(ChatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void retry() {
        switch (mode) {
            case 1:
                activity.postStatusUpdate(R.string.tap_for_new_messages, false);
                // firstVisiblePos becomes the message count; for example, 12 loaded messages give
                // 12, the same position the scroll tasks move to.
                activity.firstVisiblePos = activity.adapter.getMessageCount();
                AppUtils.getMainHandler().post(new ChatScrollTask(activity, 5));
                activity.busy = false;
                activity.binding.messageInput.setText(activity.chatUser.Message);
                activity.startRefreshing();
                break;

            case 2:
                activity.markSeen();
                activity.postStatusUpdate(R.string.tap_for_new_messages, false);
                activity.firstVisiblePos = activity.adapter.getMessageCount();
                activity.busy = false;
                AppUtils.getMainHandler().postDelayed(new ChatScrollTask(activity, 7), 100);
                activity.startRefreshing();
                break;

            default:
                activity.busy = false;
                activity.postStatusUpdate(R.string.checking_for_new_messages, false);
                AppUtils.getMainHandler().postDelayed(new ChatScrollTask(activity, 6), 100);
                activity.startRefreshing();
                break;
        }
    }

    @Override
    public void onFailure(@Nullable Object error) {
        // A null error gives 200; otherwise the error's text goes through IdParser.parseInt with
        // 200 as the fallback argument. For example, "503" skips marking seen and scrolling, while
        // null does both.
        int code = error == null ? 200 : IdParser.parseInt(error.toString(), 200);
        activity.blocked = false;
        activity.postStatusUpdate(R.string.tap_for_new_messages, false);
        ChatScrollTask scroller = new ChatScrollTask(activity, 10);
        if (code != 503) {
            //not a 503: mark as seen and scroll to the end.
            activity.markSeen();
            activity.firstVisiblePos = activity.adapter.getMessageCount();
            AppUtils.getMainHandler().postDelayed(new ChatScrollTask(activity, 9), 100);
        }
        // ChatScrollTask mode 10 falls to its default branch, refreshIfStale, and is scheduled for
        // every code, 503 included.
        activity.handler.postDelayed(scroller, 30000);// check again after 30 sec.
    }
}
