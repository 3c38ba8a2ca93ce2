// Stands in for the Facebook SDK's Conversions API sections.
package capi;

public enum DataSection {
    USER_DATA, APP_DATA, CUSTOM_DATA
}
