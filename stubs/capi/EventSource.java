// Stands in for the Facebook SDK's Conversions API event types.
package capi;

public enum EventSource {
    MOBILE_APP_INSTALL, CUSTOM, OTHER
}
