/*
 * On a worker thread it turns a JSON array into ChatItemObject items sorted by Id, then posts two
 * jobs to the main handler: first the merge into the activity, then the follow-up. Both posts go
 * to the same handler in order, so the follow-up runs after the merged list is in place. Kind 19
 * inserts each item with mode 0, and kind 20 inserts with mode 1 in reverse order. Any other kind
 * replaces the list and saves each item through chatViewModel.
 */
package app.chat;

import app.callbacks.ActionCallback;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;
import com.galvator.tipcalculator.ui.inbox.ChatItemObject;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Parses the message rows of a chat reply off the main thread, then puts them into the chat on the
 * main thread and then runs the follow-up (ChatCallbackRunnable). Kind 19 appends newer rows, 20 puts older rows on top and 21
 * replaces the list with the latest rows.
 */
public final class ChatRowsTask implements Runnable {
    public final ChatHistoryCallback owner;
    public final JSONArray rows;
    public final ActionCallback callback;
    public final int kind;

    public ChatRowsTask(ChatHistoryCallback owner, JSONArray rows, ActionCallback callback, int kind) {
        this.owner = owner;
        this.rows = rows;
        this.callback = callback;
        this.kind = kind;
    }

    public static ArrayList<ChatItemObject> parse(JSONArray rows) {
        ArrayList<ChatItemObject> items = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            // Entries that are not objects are skipped; each object reaches fromJson as text.
            String row = rows.optJSONObject(i) != null ? rows.optJSONObject(i).toString() : null;
            if (row != null) items.add(ChatItemObject.fromJson(row));
        }
        // Sorted ascending by Id, so server ids 7, 3, 5 become 3, 5, 7 whatever order they arrived
        // in.
        items.sort(Comparator.comparingLong(item -> item.Id));
        return items;
    }

    @Override
    public void run() {
        ArrayList<ChatItemObject> items = parse(rows);
        ChatActivity activity = owner.activity;
        // Parsing stays on this thread; only list and view changes move to the main thread.
        AppUtils.getMainHandler().post(() -> {
            switch (kind) {
                case 19:
                    for (ChatItemObject item : items) new ChatInsertRunnable(activity, item, 0).run();
                    break;
                case 20:
                    // Walks backwards, so that when each insert goes on top the smallest Id ends
                    // up first: for 3, 5, 7 it inserts 7, then 5, then 3.
                    for (int i = items.size() - 1; i >= 0; i--) new ChatInsertRunnable(activity, items.get(i), 1).run();
                    break;
                default:
                    // The existing list is cleared and refilled in place rather than replaced by a
                    // new one.
                    activity.messages.clear();
                    activity.messages.addAll(items);
                    for (ChatItemObject item : items) activity.chatViewModel.save(item);
                    activity.adapter.notifyDataSetChanged();
                    break;
            }
        });
        // Posted after the merge on the same handler, so it runs only once the rows are in.
        AppUtils.getMainHandler().post(new ChatCallbackRunnable(callback, kind));
    }
}
