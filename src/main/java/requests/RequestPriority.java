/*
 * Four levels declared lowest first, so the ordinal grows with priority.
 */
package requests;

/**
 * Request priority under this package's name; the levels are those of network.RequestPriority.
 */
public enum RequestPriority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
