/*
 * Looks up one stored message by id and hands the result, null included, to the callback on the
 * main thread. The lookup itself runs on whatever thread calls run.
 */
package db;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.inbox.ChatItemObject;

import listeners.StoredQuoteCallback;
import storage.MessageDao;

/**
 * Looks a message up in the store by id and hands the stored copy (or null) to the callback on the
 * main thread.
 */
public final class MessageLookupTask implements Runnable {
    public final MessageDao dao;
    public final long id;
    public final StoredQuoteCallback callback;

    public MessageLookupTask(MessageDao dao, long id, StoredQuoteCallback callback) {
        this.dao = dao;
        this.id = id;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The lookup runs on the calling thread. Only the callback is moved to the main handler,
        // so the result is captured here before posting.
        ChatItemObject stored = dao.find(id);
        AppUtils.getMainHandler().post(() -> callback.onLoaded(stored));
    }
}
