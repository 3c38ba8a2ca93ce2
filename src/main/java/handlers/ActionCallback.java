package handlers;

/**
 * actions.ActionCallback under this name (a list load is done).
 */
public interface ActionCallback extends actions.ActionCallback {
}
