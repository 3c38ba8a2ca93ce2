// Stands in for Tink's PrfMac (a MAC cut to the tag size).
package com.google.android.gms.internal.ads;

public final class PrfMac {
    public final PrfHmacJce mac;
    public final int tagSize;

    public PrfMac(PrfHmacJce mac, int tagSize) {
        this.mac = mac;
        this.tagSize = tagSize;
    }
}
