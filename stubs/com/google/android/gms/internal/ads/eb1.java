// Stands in for Tink's HmacKeyFormat proto.
package com.google.android.gms.internal.ads;

public final class eb1 {
    public gb1 params;
    public int keySize;

    public static yd1 x() {
        return new yd1(new eb1());
    }

    public static void C(eb1 message, gb1 params) {
        message.params = params;
    }

    public static void D(eb1 message, int keySize) {
        message.keySize = keySize;
    }
}
