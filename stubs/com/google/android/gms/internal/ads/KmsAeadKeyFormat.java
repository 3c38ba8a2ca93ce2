// Stands in for Tink's KmsAeadKeyFormat proto.
package com.google.android.gms.internal.ads;

public final class KmsAeadKeyFormat {
    public String keyUri;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new KmsAeadKeyFormat());
    }

    public static void setKeyUri(KmsAeadKeyFormat message, String keyUri) {
        message.keyUri = keyUri;
    }
}
