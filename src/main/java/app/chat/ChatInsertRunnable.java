/*
 * Adds one message to the activity's list on whatever thread runs it, updates the adapter and
 * persists the item through chatViewModel. The default mode prepends a new item only. Mode 0
 * appends a new item or replaces an equal one already in the list. Duplicate checks use
 * List.contains and indexOf, so they follow ChatItemObject's equals.
 */
package app.chat;

import com.galvator.tipcalculator.ui.inbox.ChatActivity;
import com.galvator.tipcalculator.ui.inbox.ChatItemObject;

public class ChatInsertRunnable implements Runnable {

    public final ChatActivity activity;
    public final ChatItemObject item;
    public final int mode;

    public ChatInsertRunnable(ChatActivity activity, ChatItemObject item, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        switch (mode) {
            default:
                if (activity.messages != null && !activity.messages.contains(item)) {
                    // Inserting at 0 shifts every existing index by one, which
                    // notifyItemInserted(0) reports; an item already present is ignored and not
                    // saved.
                    activity.messages.add(0, item);   //insert to top.
                    activity.adapter.notifyItemInserted(0);
                    activity.adapter.scrollToBottom();
                    activity.chatViewModel.save(item);
                }
                break;

            case 0:
                if (activity.messages != null) {
                    if (!activity.messages.contains(item)) {
                        activity.messages.add(item);
                        activity.adapter.notifyItemInserted(activity.adapter.messages.size() - 1);
                        activity.adapter.scrollToBottom();
                        activity.chatViewModel.save(item);
                    } else {//replace it.
                        int index = activity.messages.indexOf(item);
                        if (activity.messages.size() > 0 && index >= 0 && index < activity.messages.size()) {
                            // The replacement is not passed to chatViewModel.save; only newly
                            // added items are.
                            activity.messages.set(index, item);
                            activity.adapter.notifyItemChanged(index);
                        }
                    }
                }
                break;
        }
    }
}
