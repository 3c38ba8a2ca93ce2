// Stands in for Tink's LegacyKmsAeadKey: its parameters (the key URI).
package com.google.android.gms.internal.ads;

public class LegacyKmsAeadKey extends com.galvator.libs.network.JsonObjectListener {
    public Params parameters;

    /** LegacyKmsAeadParameters */
    public static final class Params {
        public String keyUri;
    }
}
