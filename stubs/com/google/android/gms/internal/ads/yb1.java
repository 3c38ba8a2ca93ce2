// Stands in for Tink's KmsAeadKeyFormat proto.
package com.google.android.gms.internal.ads;

public final class yb1 {
    public String keyUri;

    public static yd1 v() {
        return new yd1(new yb1());
    }

    public static void A(yb1 message, String keyUri) {
        message.keyUri = keyUri;
    }
}
