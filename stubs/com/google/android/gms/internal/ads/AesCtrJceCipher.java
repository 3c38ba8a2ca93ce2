// Stands in for Tink's AesCtrJceCipher (AES-CTR with the given IV size and key).
package com.google.android.gms.internal.ads;

public final class AesCtrJceCipher {
    public static final Object d = new Object();
    public final int ivSize;
    public final byte[] key;

    public AesCtrJceCipher(int ivSize, byte[] key) {
        this.ivSize = ivSize;
        this.key = key;
    }
}
