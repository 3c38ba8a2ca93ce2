// Stands in for Tink's AesCmacKey: parameters p, key bytes q, id requirement s.
package com.google.android.gms.internal.ads;

public final class AesCmacKey extends com.galvator.libs.network.JsonObjectListener {
    public AesCmacParameters p;
    public KeyBytes q;
    public Object s;

    /** SecretBytes: t gives the key bytes. */
    public static final class KeyBytes {
        public byte[] bytes;

        public byte[] t() {
            return bytes.clone();
        }
    }
}
