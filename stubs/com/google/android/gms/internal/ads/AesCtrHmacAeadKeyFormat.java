// Stands in for Tink's AesCtrHmacAeadKeyFormat proto.
package com.google.android.gms.internal.ads;

public final class AesCtrHmacAeadKeyFormat {
    public AesCtrKeyFormat ctr;
    public HmacKeyFormat hmac;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new AesCtrHmacAeadKeyFormat());
    }

    public static void setAesCtrKeyFormat(AesCtrHmacAeadKeyFormat message, AesCtrKeyFormat ctr) {
        message.ctr = ctr;
    }

    public static void setHmacKeyFormat(AesCtrHmacAeadKeyFormat message, HmacKeyFormat hmac) {
        message.hmac = hmac;
    }

    /** The message itself stands for its bytes. */
    public Object toByteString() {
        // Returns the message, not protobuf's serialized bytes.
        return this;
    }
}
