package app.requests;

/**
 * The list and tip listener base requests.ListListener under this package's name.
 */
public abstract class ListListenerBase extends requests.ListListener {
}
