package handlers;

/**
 * Told when the user's profile has been registered.
 */
public interface CallBack extends listeners.CompletionListener {
}
