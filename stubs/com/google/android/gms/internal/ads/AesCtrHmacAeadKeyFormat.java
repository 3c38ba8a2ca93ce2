// Stands in for Tink's AesCtrHmacAeadKeyFormat proto.
package com.google.android.gms.internal.ads;

public final class AesCtrHmacAeadKeyFormat {
    public AesCtrKeyFormat ctr;
    public HmacKeyFormat hmac;

    public static MessageBuilder v() {
        return new MessageBuilder(new AesCtrHmacAeadKeyFormat());
    }

    public static void A(AesCtrHmacAeadKeyFormat message, AesCtrKeyFormat ctr) {
        message.ctr = ctr;
    }

    public static void B(AesCtrHmacAeadKeyFormat message, HmacKeyFormat hmac) {
        message.hmac = hmac;
    }

    /** toByteString: the message itself stands for its bytes. */
    public Object c() {
        return this;
    }
}
