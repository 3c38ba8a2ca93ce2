// Stands in for Tink's AesCtrHmacAeadKey: parameters, AES key, HMAC key, output prefix.
package com.google.android.gms.internal.ads;

public final class AesCtrHmacAeadKey extends com.galvator.libs.network.JsonObjectListener {
    public AesCtrHmacAeadParameters parameters;
    public Holder aesKeyBytes;
    public Holder hmacKeyBytes;
    public SecretBytes outputPrefix;

    /** SecretBytes wrapper: secretBytes holds the key bytes. */
    public static final class Holder {
        public Object secretBytes;
    }
}
