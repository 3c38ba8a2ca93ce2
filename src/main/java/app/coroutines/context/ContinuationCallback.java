/*
 * Accepts a completion value and exposes a ContextNode.
 */
package app.coroutines.context;

public interface ContinuationCallback {
    void completeWith(Object obj);

    ContextNode getContext();
}
