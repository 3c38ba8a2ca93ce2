package ui;

/**
 * actions.ActionCallback under this name.
 */
public interface ActionCallback extends actions.ActionCallback {
}
