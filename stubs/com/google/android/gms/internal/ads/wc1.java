// Stands in for Tink's SecretBytes: b() gives the key bytes.
package com.google.android.gms.internal.ads;

public final class wc1 {
    public final byte[] bytes;

    public wc1(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] b() {
        return bytes;
    }
}
