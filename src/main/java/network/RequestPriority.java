package network;

/**
 * How urgently a request is sent: the request queue runs higher priorities first. The other
 * RequestPriority enums (request., requests., scheduling., download.request.) name the same levels
 * and are read through their names.
 */
public enum RequestPriority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE;

    /** The level of any of the RequestPriority enums, MEDIUM for null. */
    public static RequestPriority of(Enum<?> priority) {
        return priority == null ? MEDIUM : valueOf(priority.name());
    }
}
