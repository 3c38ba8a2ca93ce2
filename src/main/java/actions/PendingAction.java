/*
 * One run hook for deferred work, with no arguments and no result.
 */
package actions;

/**
 * Work kept to run before a screen is shown.
 */
public interface PendingAction {
    void run();
}
