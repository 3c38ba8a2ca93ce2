// Stands in for Tink's EncryptThenAuthenticate AEAD (cipher, MAC, tag size, output prefix).
package com.google.android.gms.internal.ads;

public final class mc1 {
    public final jc1 cipher;
    public final uc1 mac;
    public final int tagSize;
    public final byte[] prefix;

    public mc1(jc1 cipher, uc1 mac, int tagSize, byte[] prefix) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = tagSize;
        this.prefix = prefix;
    }
}
