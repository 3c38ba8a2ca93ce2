// Stands in for Tink's AesCtrParams proto.
package com.google.android.gms.internal.ads;

public final class AesCtrParams {
    public int ivSize;

    public static MessageBuilder w() {
        return new MessageBuilder(new AesCtrParams());
    }

    public static void z(AesCtrParams message, int ivSize) {
        message.ivSize = ivSize;
    }
}
