// Stands in for Tink's PrfMac (a MAC cut to the tag size).
package com.google.android.gms.internal.ads;

public final class uc1 {
    public final ut0 mac;
    public final int tagSize;

    public uc1(ut0 mac, int tagSize) {
        this.mac = mac;
        this.tagSize = tagSize;
    }
}
