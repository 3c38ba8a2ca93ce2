// Stands in for Tink's AesCtrHmacAeadParameters: AES and HMAC key sizes, IV and tag sizes, variant and hash.
package com.google.android.gms.internal.ads;

public class AesCtrHmacAeadParameters extends Parameters {
    public int aesKeySizeBytes;
    public int hmacKeySizeBytes;
    public int ivSizeBytes;
    public int tagSizeBytes;
    public Object variant;
    public Object hashType;
}
