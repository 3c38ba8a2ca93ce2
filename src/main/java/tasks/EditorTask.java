package tasks;

/**
 * One key/value extra for a notification's PendingIntent.
 */
public class EditorTask {
    public Object key;
    public Object value;
}
