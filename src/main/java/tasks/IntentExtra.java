/*
 * A mutable key and value pair for one extra.
 */
package tasks;

/**
 * One key/value extra for a notification's PendingIntent.
 */
public class IntentExtra {
    public Object key;
    public Object value;
}
