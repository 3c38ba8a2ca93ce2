/*
 * Runs one list action on the chat screen, selected by mode, and is posted to handlers by the
 * click, retry and failure code. Modes 2, 4, 7, 8 and 9 smooth-scroll to position
 * getMessageCount(), mode 3 to getItemCount(), and mode 6 to the top. Mode 5 jumps to
 * getMessageCount() without animation after filling an empty title. Mode 1 and every unlisted
 * mode, such as the 10 used for the 30-second recheck, call refreshIfStale.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import com.galvator.tipcalculator.ui.inbox.ChatActivity;
import com.galvator.tipcalculator.ui.inbox.ChatItemObject;

public class ChatScrollTask implements Runnable {

    public final ChatActivity activity;
    public final int mode;

    public ChatScrollTask(ChatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 1:
                activity.refreshIfStale();
                break;

            case 2:
                ((RecyclerView) activity.binding.messageList).smoothScrollToPosition(activity.adapter.getMessageCount());
                break;

            case 3:
                ((RecyclerView) activity.binding.messageList).smoothScrollToPosition(activity.adapter.getItemCount());
                break;

            case 4:
                ((RecyclerView) activity.binding.messageList).smoothScrollToPosition(activity.adapter.getMessageCount());
                break;

            case 5:
                try {
                    //try to set title, if not set before.
                    ChatItemObject lastItem = activity.adapter.messages.get(activity.adapter.getMessageCount() - 1);
                    if (activity.binding.titleText.getText().toString().trim().isEmpty()) {
                        // The title names the other side: ToName when the last message in the
                        // adapter list is from this user, FromName otherwise.
                        activity.binding.titleText.setText(lastItem.isFromMe() ? lastItem.ToName : lastItem.FromName);
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                ((RecyclerView) activity.binding.messageList).scrollToPosition(activity.adapter.getMessageCount());
                break;

            case 6:
                ((RecyclerView) activity.binding.messageList).smoothScrollToPosition(0);
                break;

            case 7:
                ((RecyclerView) activity.binding.messageList).smoothScrollToPosition(activity.adapter.getMessageCount());
                break;
            case 9:
                ((RecyclerView) activity.binding.messageList).smoothScrollToPosition(activity.adapter.getMessageCount());
                break;

            case 8:
                ((RecyclerView) activity.binding.messageList).smoothScrollToPosition(activity.adapter.getMessageCount());
                break;

            default:
                activity.refreshIfStale();
                break;
        }
    }

}
