// Stands in for Tink's AesGcmSivProtoSerialization helpers (a = registry handle; toVariant(prefix) = the variant).
package com.google.android.gms.internal.ads;

public final class AesGcmSivProtoSerialization {
    public static final z71 a = new z71();

    public static Object toVariant(Object outputPrefix) {
        // Identity; Tink maps prefix types.
        return outputPrefix;
    }
}
