// Stands in for Tink's HmacParams proto: hash and tag size.
package com.google.android.gms.internal.ads;

public final class gb1 {
    public final Object hash;
    public final int tagSize;

    public gb1(Object hash, int tagSize) {
        this.hash = hash;
        this.tagSize = tagSize;
    }
}
