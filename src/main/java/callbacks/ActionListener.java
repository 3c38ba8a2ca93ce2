/*
 * A single callback, onComplete, for the end of an editor action.
 */
package callbacks;

/**
 * Told when an editor action on the event has finished.
 */
public interface ActionListener {
    void onComplete();
}
