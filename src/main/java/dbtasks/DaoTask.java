/*
 * Toggles an event's favourite state and then reports the new state to the callbacks.
 */
package dbtasks;

import callbacks.ErrorCallback;
import dao.MessageDao;
import eventdata.EventDataHolder;

/**
 * A favourites-store write off the main thread. Kind 1 flips the event: a favourite is removed,
 * any other event added. The callbacks are told the event's new state.
 */
public final class DaoTask implements Runnable {
    public final MessageDao dao;
    public final EventDataHolder data;
    public final ErrorCallback[] callbacks;
    public final int kind;

    public DaoTask(MessageDao dao, EventDataHolder data, ErrorCallback[] callbacks, int kind) {
        this.dao = dao;
        this.data = data;
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // True means the key was not yet a favourite, so it is inserted with its date. A key
        // already stored gives false and is deleted by key alone.
        boolean favorite = !dao.isFavorite(data.key);
        if (favorite) {
            dao.insertFavorite(data.key, data.date);
        } else {
            dao.deleteFavorite(data.key);
        }
        // Callbacks run on the same thread as run, not on the main thread. Null slots in the array
        // are skipped.
        for (ErrorCallback callback : callbacks) {
            if (callback != null) {
                callback.onResult(favorite);
            }
        }
    }
}
