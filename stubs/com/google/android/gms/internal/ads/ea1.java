// Stands in for Tink's AesCtrKeyFormat proto.
package com.google.android.gms.internal.ads;

public final class ea1 {
    public ha1 params;
    public int keySize;

    public static yd1 w() {
        return new yd1(new ea1());
    }

    public static void A(ea1 message, ha1 params) {
        message.params = params;
    }

    public static void B(ea1 message, int keySize) {
        message.keySize = keySize;
    }
}
