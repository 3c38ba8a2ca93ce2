/*
 * One method with no arguments and no result, so a lambda fits.
 */
package listeners;

/**
 * Told when a piece of work has finished.
 */
public interface CompletionListener {
    void onComplete();
}
