// Stands in for Tink's OutputPrefixType.
package com.google.android.gms.internal.ads;

/**
 * Lacks the proto enum's UNKNOWN_PREFIX value, which Tink numbers 0 ahead of TINK.
 */
public enum OutputPrefixType {
    TINK, LEGACY, RAW, CRUNCHY
}
