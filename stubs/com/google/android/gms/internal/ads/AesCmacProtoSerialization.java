// Stands in for Tink's AesCmacProtoSerialization helpers.
package com.google.android.gms.internal.ads;

public final class AesCmacProtoSerialization {
    public static final z71 a = new z71();

    /** The variant of an output prefix type. */
    public static Object toVariant(Object outputPrefix) {
        // Identity here; Tink maps prefix types.
        return outputPrefix;
    }

    /** The output prefix type of a variant. */
    public static Object toProtoOutputPrefixType(Object variant) {
        return variant;
    }
}
