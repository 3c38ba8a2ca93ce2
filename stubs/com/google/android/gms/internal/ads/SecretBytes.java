// Stands in for Tink's SecretBytes: toByteArray() gives the key bytes.
package com.google.android.gms.internal.ads;

public final class SecretBytes {
    public final byte[] bytes;

    public SecretBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toByteArray() {
        return bytes;
    }
}
