package dao;

import app.notify.NotificationData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The live screen's store: received notifications (kept with the app's message store) and the
 * events marked favourite, by event key with the event's date.
 */
public final class MessageDao {
    private static MessageDao instance;
    private final Map<String, Long> favorites = new LinkedHashMap<>();

    public static synchronized MessageDao getInstance() {
        if (instance == null) instance = new MessageDao();
        return instance;
    }

    public void insert(NotificationData data) {
        storage.MessageDao.getInstance().insert(data);
    }

    public synchronized void insertFavorite(String key, long date) {
        favorites.put(key, date);
    }

    public synchronized void deleteFavorite(String key) {
        favorites.remove(key);
    }

    public synchronized boolean isFavorite(String key) {
        return favorites.containsKey(key);
    }
}
