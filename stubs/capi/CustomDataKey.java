// Stands in for the Facebook SDK's Conversions API custom event keys.
package capi;

public enum CustomDataKey {
    EVENT_NAME("_eventName"), EVENT_TIME("_logTime");

    public final String rawValue;

    CustomDataKey(String rawValue) {
        this.rawValue = rawValue;
    }
}
