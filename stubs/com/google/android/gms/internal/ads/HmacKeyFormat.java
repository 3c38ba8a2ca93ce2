// Stands in for Tink's HmacKeyFormat proto.
package com.google.android.gms.internal.ads;

public final class HmacKeyFormat {
    public HmacParams params;
    public int keySize;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new HmacKeyFormat());
    }

    public static void setParams(HmacKeyFormat message, HmacParams params) {
        message.params = params;
    }

    public static void setKeySize(HmacKeyFormat message, int keySize) {
        message.keySize = keySize;
    }
}
