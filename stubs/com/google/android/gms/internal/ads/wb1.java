// Stands in for Tink's KmsAeadKey proto.
package com.google.android.gms.internal.ads;

public final class wb1 {
    public yb1 params;

    public static yd1 w() {
        return new yd1(new wb1());
    }

    public static void B(wb1 message, yb1 params) {
        message.params = params;
    }

    /** toByteString */
    public Object c() {
        return this;
    }
}
