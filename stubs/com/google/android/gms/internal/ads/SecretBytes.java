// Stands in for Tink's SecretBytes: copyFrom copies the key bytes, toByteArray() gives them.
package com.google.android.gms.internal.ads;

public final class SecretBytes {
    public final byte[] bytes;

    public SecretBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static SecretBytes copyFrom(byte[] bytes) {
        return new SecretBytes(bytes.clone());
    }

    /**
     * Returns the held array itself, unlike Tink, which hands out a copy.
     */
    public byte[] toByteArray() {
        return bytes;
    }
}
