/*
 * A process-lifetime singleton store for chat messages keyed by id, plus a list of received
 * notifications. Every method locks the instance, so it can be used from several threads.
 */
package storage;

import app.notify.NotificationData;

import com.galvator.tipcalculator.ui.inbox.ChatItemObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's store of chat messages (by id) and received notifications, kept for the process.
 */
public final class MessageDao {
    private static MessageDao instance;
    /**
     * A LinkedHashMap keeps insertion order. Saving an id again replaces the message but keeps its
     * original position.
     */
    private final Map<Long, ChatItemObject> messages = new LinkedHashMap<>();
    private final ArrayList<NotificationData> notifications = new ArrayList<>();

    public static synchronized MessageDao getInstance() {
        if (instance == null) instance = new MessageDao();
        return instance;
    }

    public synchronized void insert(NotificationData data) {
        notifications.add(data);
    }

    /**
     * Returns a copy, so callers can walk the list while other threads keep inserting.
     */
    public synchronized ArrayList<NotificationData> getNotifications() {
        return new ArrayList<>(notifications);
    }

    /** Stores a sent or received message; messages without a server id are not kept. */
    public synchronized void save(ChatItemObject item) {
        // Messages with an Id of 0 or less are dropped without notice.
        if (item.Id > 0) messages.put(item.Id, item);
    }

    /**
     * Returns null when no message with that id was saved.
     */
    public synchronized ChatItemObject find(long id) {
        return messages.get(id);
    }
}
