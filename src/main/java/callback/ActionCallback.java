package callback;

/**
 * actions.ActionCallback under this name; the list screens hand it on as a handlers.ActionCallback.
 */
public interface ActionCallback extends handlers.ActionCallback {
}
