// Stands in for Tink's AesCtrHmacAeadKey: parameters p, AES key q, HMAC key r, output prefix s.
package com.google.android.gms.internal.ads;

public final class AesCtrHmacAeadKey extends com.galvator.libs.network.JsonObjectListener {
    public AesCtrHmacAeadParameters p;
    public Holder q;
    public Holder r;
    public SecretBytes s;

    /** SecretBytes wrapper: K holds the key bytes. */
    public static final class Holder {
        public Object K;
    }
}
