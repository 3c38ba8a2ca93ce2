/*
 * A store task: marks a message as cached and saves it in the MessageDao, passing any runtime
 * failure to each error callback.
 */
package storage;

import app.callbacks.ErrorCallback;

import com.galvator.tipcalculator.ui.inbox.ChatItemObject;

/**
 * Store tasks; kind 0 writes a message with its quote into the store. The callbacks hear of a
 * failure.
 */
public final class MessageSaveTask implements Runnable {
    public final MessageDao dao;
    public final ChatItemObject item;
    public final ErrorCallback[] callbacks;
    public final int kind;

    public MessageSaveTask(MessageDao dao, ChatItemObject item, ErrorCallback[] callbacks, int kind) {
        this.dao = dao;
        this.item = item;
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // Cached is set before the save and stays true even if the save then throws.
            item.Cached = true;
            dao.save(item);
        } catch (RuntimeException e) {
            for (ErrorCallback callback : callbacks) {
                callback.onFailure(e);
            }
        }
    }
}
