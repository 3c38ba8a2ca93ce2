/*
 * One retry hook with no arguments, called to repeat a step.
 */
package app.callbacks;

/**
 * Chat follow-up: run the pending chat step again.
 */
public interface ActionCallback {
    void retry();
}
