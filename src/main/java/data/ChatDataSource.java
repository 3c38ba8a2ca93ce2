/*
 * View model that saves chat messages to the shared message store on the database executor.
 */
package data;

import androidx.lifecycle.ViewModel;

import com.galvator.tipcalculator.ui.inbox.ChatItemObject;
import com.galvator.tipcalculator.room.MyDatabase;

import storage.MessageDao;

/**
 * The chat screen's view model: it keeps the messages it shows in the message store.
 */
public final class ChatDataSource extends ViewModel {
    /**
     * The shared store instance, so every view model writes to the same one.
     */
    public final MessageDao messageDao = MessageDao.getInstance();

    public void save(ChatItemObject item) {
        // Runs on the database executor, so save returns before the message is written.
        MyDatabase.executor.execute(() -> messageDao.save(item));
    }
}
