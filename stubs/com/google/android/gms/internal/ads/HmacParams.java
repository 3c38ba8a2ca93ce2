// Stands in for Tink's HmacParams proto: hash and tag size.
package com.google.android.gms.internal.ads;

public final class HmacParams {
    public final Object hash;
    public final int tagSize;

    public HmacParams(Object hash, int tagSize) {
        this.hash = hash;
        this.tagSize = tagSize;
    }
}
