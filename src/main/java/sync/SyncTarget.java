package sync;

/**
 * An object callers synchronise on while they use the memory cache it guards.
 */
public final class SyncTarget {
}
