/*
 * A callback taking an action URL and action text. NotificationDialog.show passes its first one to
 * the action button's listener.
 */
package notification;

public interface ResultListener {
    void onResult(final String actionUrl, final String actionText);
}
