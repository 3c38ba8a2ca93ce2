// Stands in for Tink's AesCtrHmacAeadParameters: AES and HMAC key sizes, IV and tag sizes, variant and hash.
package com.google.android.gms.internal.ads;

public class AesCtrHmacAeadParameters extends Parameters {
    public int a;
    public int b;
    public int c;
    public int d;
    public Object e;
    public Object f;
}
