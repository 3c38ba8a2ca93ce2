// Stands in for Tink's AesCtrHmacAeadKey: parameters p, AES key q, HMAC key r, output prefix s.
package com.google.android.gms.internal.ads;

public final class s41 extends com.galvator.libs.network.JsonObjectListener {
    public y41 p;
    public Holder q;
    public Holder r;
    public wc1 s;

    /** SecretBytes wrapper: K holds the key bytes. */
    public static final class Holder {
        public Object K;
    }
}
