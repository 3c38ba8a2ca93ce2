// Stands in for the Facebook SDK's Conversions API top-level parameter keys.
package capi;

public enum EventKey {
    USER_DATA("user_data");

    public final String rawValue;

    EventKey(String rawValue) {
        this.rawValue = rawValue;
    }
}
