// Stands in for Tink's EncryptThenAuthenticate AEAD (cipher, MAC, tag size, output prefix).
package com.google.android.gms.internal.ads;

public final class EncryptThenAuthenticate {
    public final AesCtrJceCipher cipher;
    public final PrfMac mac;
    public final int tagSize;
    public final byte[] prefix;

    public EncryptThenAuthenticate(AesCtrJceCipher cipher, PrfMac mac, int tagSize, byte[] prefix) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = tagSize;
        this.prefix = prefix;
    }
}
