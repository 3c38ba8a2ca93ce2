// Stands in for Tink's AesCtrHmacAeadProtoSerialization helpers.
package com.google.android.gms.internal.ads;

public final class AesCtrHmacAeadProtoSerialization {
    public static final z71 a = new z71();

    /** The HMAC params of the parameters. */
    public static HmacParams toHmacProtoParams(AesCtrHmacAeadParameters parameters) {
        return new HmacParams(parameters.hashType, parameters.tagSizeBytes);
    }

    /** The output prefix type of a variant. */
    public static Object toProtoOutputPrefixType(Object variant) {
        // Identity here; Tink maps variants to prefix types.
        return variant;
    }
}
