// Stands in for Tink's AesCmacKey: parameters, key bytes, id requirement.
package com.google.android.gms.internal.ads;

public final class AesCmacKey extends com.galvator.libs.network.JsonObjectListener {
    public AesCmacParameters parameters;
    public KeyBytes keyBytes;
    public Object idRequirement;

    /** SecretBytes: toByteArray gives the key bytes. */
    public static final class KeyBytes {
        public byte[] bytes;

        public byte[] toByteArray() {
            return bytes.clone();
        }
    }
}
