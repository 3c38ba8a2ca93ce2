// Stands in for Tink's AesCtrKeyFormat proto.
package com.google.android.gms.internal.ads;

public final class AesCtrKeyFormat {
    public AesCtrParams params;
    public int keySize;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new AesCtrKeyFormat());
    }

    public static void setParams(AesCtrKeyFormat message, AesCtrParams params) {
        message.params = params;
    }

    public static void setKeySize(AesCtrKeyFormat message, int keySize) {
        message.keySize = keySize;
    }
}
