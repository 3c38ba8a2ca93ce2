// Stands in for Tink's AesCtrParams proto.
package com.google.android.gms.internal.ads;

public final class ha1 {
    public int ivSize;

    public static yd1 w() {
        return new yd1(new ha1());
    }

    public static void z(ha1 message, int ivSize) {
        message.ivSize = ivSize;
    }
}
