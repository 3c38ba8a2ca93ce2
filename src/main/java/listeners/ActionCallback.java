/*
 * The default onResult ignores its argument, so implementers need not override it.
 */
package listeners;

/**
 * actions.ActionCallback that can also take a result.
 */
public interface ActionCallback extends actions.ActionCallback {
    default void onResult(Object result) {
    }
}
