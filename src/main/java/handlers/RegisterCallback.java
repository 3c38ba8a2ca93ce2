package handlers;

/**
 * Told when the user's profile has been registered.
 */
public interface RegisterCallback extends listeners.CompletionListener {
}
