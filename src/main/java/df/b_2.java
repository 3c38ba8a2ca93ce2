package df;

import app.callbacks.ErrorCallback;

import com.galvator.tipcalculator.ui.inbox.ChatItemObject;

import storage.MessageDao;

/**
 * Store tasks; kind 0 writes a message with its quote into the store. The callbacks hear of a
 * failure.
 */
public final class b_2 implements Runnable {
    public final MessageDao dao;
    public final ChatItemObject item;
    public final ErrorCallback[] callbacks;
    public final int kind;

    public b_2(MessageDao dao, ChatItemObject item, ErrorCallback[] callbacks, int kind) {
        this.dao = dao;
        this.item = item;
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            item.Cached = true;
            dao.save(item);
        } catch (RuntimeException e) {
            for (ErrorCallback callback : callbacks) {
                callback.onFailure(e);
            }
        }
    }
}
