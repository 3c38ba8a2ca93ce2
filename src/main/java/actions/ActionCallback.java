/*
 * Chains three default callbacks, so a call to any of onDone, onComplete or onAction reaches one
 * override. Overriding onDone itself hides it from callers of the other two.
 */
package actions;

/**
 * Told that a job is done. The app calls it onDone, onComplete or onAction; each name passes on to
 * the next, so a listener overrides the one it answers and every caller reaches it.
 */
public interface ActionCallback {
    default void onDone() {
        onComplete();
    }

    default void onComplete() {
        onAction();
    }

    default void onAction() {
    }
}
