// Stands in for Tink's KmsAeadKeyFormat proto.
package com.google.android.gms.internal.ads;

public final class KmsAeadKeyFormat {
    public String keyUri;

    public static yd1 v() {
        return new yd1(new KmsAeadKeyFormat());
    }

    public static void A(KmsAeadKeyFormat message, String keyUri) {
        message.keyUri = keyUri;
    }
}
