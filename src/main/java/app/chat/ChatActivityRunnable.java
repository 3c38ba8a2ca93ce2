/*
 * Scrolls the chat's message list to its last row. kind is stored but never read, so every
 * instance does the same.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import com.galvator.tipcalculator.ui.inbox.ChatActivity;

/**
 * Chat screen steps; kind 3 scrolls the list to its last message after an insert.
 */
public final class ChatActivityRunnable implements Runnable {
    public final ChatActivity activity;
    public final int kind;

    public ChatActivityRunnable(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        int count = activity.adapter.getMessageCount();
        // Skipped for an empty list, where count - 1 would be -1.
        if (count > 0) ((RecyclerView) activity.binding.messageList).smoothScrollToPosition(count - 1);
    }
}
