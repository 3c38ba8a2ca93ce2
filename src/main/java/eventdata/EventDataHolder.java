/*
 * An immutable key-and-date pair. DaoTask inserts both values and deletes by key alone.
 */
package eventdata;

/**
 * An event's key and date, as the favourites store keeps them.
 */
public final class EventDataHolder {
    public final String key;
    public final long date;

    public EventDataHolder(String key, long date) {
        this.key = key;
        this.date = date;
    }
}
