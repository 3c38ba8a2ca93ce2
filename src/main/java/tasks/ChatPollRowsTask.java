/*
 * Takes the rows from a chat poll, turns them into chat items on the calling thread, and then adds
 * them to the chat screen on the main thread.
 */
package tasks;

import app.chat.ChatInsertRunnable;
import app.connection.ListResponseCallback;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;
import com.galvator.tipcalculator.ui.inbox.ChatItemObject;

import handlers.ResultCodeCallback;

import org.json.JSONArray;

/**
 * Kind 18: parses the rows of a chat poll off the main thread, appends them to the chat on the main
 * thread and reports 200 to the callback.
 */
public final class ChatPollRowsTask implements Runnable {
    public final ListResponseCallback owner;
    public final JSONArray rows;
    public final ResultCodeCallback callback;
    public final int kind;

    public ChatPollRowsTask(ListResponseCallback owner, JSONArray rows, ResultCodeCallback callback, int kind) {
        this.owner = owner;
        this.rows = rows;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Parsing runs on whatever thread runs this task, keeping JSON work off the main thread.
        java.util.ArrayList<ChatItemObject> items = app.chat.ChatRowsTask.parse(rows);
        // owner.target must be a ChatActivity or the cast throws.
        ChatActivity activity = (ChatActivity) owner.target;
        AppUtils.getMainHandler().post(() -> {
            // Each item is inserted in poll order. The callback gets 200 only after all of them
            // are in, and a null callback is skipped.
            for (ChatItemObject item : items) new ChatInsertRunnable(activity, item, 0).run();
            if (callback != null) callback.onResult(200);
        });
    }
}
