// Stands in for Tink's AesGcmSivKey proto: version and key value.
package com.google.android.gms.internal.ads;

public final class ta1 {
    public int version;
    public fd1 keyValue;

    /** parseFrom: the serialized value of a stand-in key is the message itself. */
    public static ta1 y(Object value, rd1 registry) throws le1 {
        if (value instanceof ta1) {
            return (ta1) value;
        }
        throw new le1("Protocol message contained an invalid tag.");
    }

    public int v() {
        return version;
    }

    public fd1 z() {
        return keyValue;
    }
}
