// Stands in for Tink's AesCtrParams proto.
package com.google.android.gms.internal.ads;

public final class AesCtrParams {
    public int ivSize;

    public static yd1 w() {
        return new yd1(new AesCtrParams());
    }

    public static void z(AesCtrParams message, int ivSize) {
        message.ivSize = ivSize;
    }
}
