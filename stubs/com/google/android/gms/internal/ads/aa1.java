// Stands in for Tink's AesCtrHmacAeadKeyFormat proto.
package com.google.android.gms.internal.ads;

public final class aa1 {
    public ea1 ctr;
    public eb1 hmac;

    public static yd1 v() {
        return new yd1(new aa1());
    }

    public static void A(aa1 message, ea1 ctr) {
        message.ctr = ctr;
    }

    public static void B(aa1 message, eb1 hmac) {
        message.hmac = hmac;
    }

    /** toByteString: the message itself stands for its bytes. */
    public Object c() {
        return this;
    }
}
