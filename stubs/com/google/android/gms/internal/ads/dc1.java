// Stands in for Tink's OutputPrefixType.
package com.google.android.gms.internal.ads;

public enum dc1 {
    TINK, LEGACY, RAW, CRUNCHY
}
