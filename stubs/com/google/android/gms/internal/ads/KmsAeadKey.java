// Stands in for Tink's KmsAeadKey proto.
package com.google.android.gms.internal.ads;

public final class KmsAeadKey {
    public KmsAeadKeyFormat params;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new KmsAeadKey());
    }

    public static void setParams(KmsAeadKey message, KmsAeadKeyFormat params) {
        message.params = params;
    }

    /**
     * Returns the message itself, not its serialized bytes as protobuf does.
     */
    public Object toByteString() {
        return this;
    }
}
