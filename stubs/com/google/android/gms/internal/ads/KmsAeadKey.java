// Stands in for Tink's KmsAeadKey proto.
package com.google.android.gms.internal.ads;

public final class KmsAeadKey {
    public KmsAeadKeyFormat params;

    public static MessageBuilder w() {
        return new MessageBuilder(new KmsAeadKey());
    }

    public static void B(KmsAeadKey message, KmsAeadKeyFormat params) {
        message.params = params;
    }

    /** toByteString */
    public Object c() {
        return this;
    }
}
