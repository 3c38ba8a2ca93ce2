// Stands in for Tink's AesCtrParams proto.
package com.google.android.gms.internal.ads;

public final class AesCtrParams {
    public int ivSize;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new AesCtrParams());
    }

    public static void setIvSize(AesCtrParams message, int ivSize) {
        message.ivSize = ivSize;
    }
}
