// Stands in for Tink's AesCmacParams proto (the tag size).
package com.google.android.gms.internal.ads;

public final class AesCmacParams {
    public int tagSize;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new AesCmacParams());
    }

    public static void setTagSize(AesCmacParams message, int tagSize) {
        message.tagSize = tagSize;
    }

    public int getTagSize() {
        return tagSize;
    }
}
