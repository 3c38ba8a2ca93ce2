// Stands in for a Tink primitive made from key bytes (shaded in the ads SDK).
package com.google.android.gms.internal.ads;

public final class lc1 {
    public final int kind;
    public final byte[] key;
    public final Object extra;

    public lc1(int kind, byte[] key, byte[] prefix) {
        this.kind = kind;
        this.key = key;
        this.extra = prefix;
    }

    public lc1(byte[] key, Object parameters) {
        this.kind = 0;
        this.key = key;
        this.extra = parameters;
    }
}
