/*
 * A single method with no arguments, so a lambda can implement it.
 */
package hooks;

/**
 * Applies an event update that has arrived.
 */
public interface EventUpdateHook {
    void applyEventUpdate();
}
