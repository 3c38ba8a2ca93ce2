/*
 * Hands notifications on to the shared storage.MessageDao and keeps favourite keys through the
 * Room database's favourite DAO. The favourite methods fetch that DAO on every call and are
 * synchronized on the single instance.
 */
package dao;

import android.database.Cursor;

import app.notify.NotificationData;
import app.favorites.EntryInserter;
import app.favorites.EntryUpdater;
import app.ui.FragmentBinding;

import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.room.MyDatabase;

/**
 * The live screen's store: received notifications (kept with the app's message store) and the
 * events marked favourite, by event key with the event's date, in the app's Room database.
 */
public final class MessageDao {
    /**
     * Created on first use; getInstance is synchronized so only one instance is ever made.
     */
    private static MessageDao instance;

    public static synchronized MessageDao getInstance() {
        if (instance == null) instance = new MessageDao();
        return instance;
    }

    public void insert(NotificationData data) {
        // Delegates to the storage package's shared instance.
        storage.MessageDao.getInstance().insert(data);
    }

    private static FragmentBinding favorites() {
        // The database is looked up on each call using the application context.
        return MyDatabase.getInstance(FrameworkApplication.getAppContext()).favoriteDao();
    }

    /**
     * The date is stored with the key through the DAO's inserter field.
     */
    public synchronized void insertFavorite(String key, long date) {
        ((EntryInserter) favorites().secondary).insert(key, date);
    }

    /**
     * Removes the key through the DAO's updater field.
     */
    public synchronized void deleteFavorite(String key) {
        ((EntryUpdater) favorites().quaternary).handle(key);
    }

    public synchronized boolean isFavorite(String key) {
        // The key is bound as a query argument, and try-with-resources closes the cursor. A row
        // for the key returns true, and no rows return false.
        try (Cursor cursor = ((androidx.room.RoomDatabase) favorites().primary).query("SELECT 1 FROM fav_table WHERE uid = ?", key)) {
            return cursor.moveToFirst();
        }
    }
}
