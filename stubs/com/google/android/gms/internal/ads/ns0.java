// Stands in for Tink's AesGcmSivParameters.Builder (b = key size, L = variant, d = build).
package com.google.android.gms.internal.ads;

public final class ns0 {
    int keySize;
    public Object L;

    public ns0(Object unused) {
    }

    public void b(int keySize) {
        this.keySize = keySize;
    }

    public AesGcmSivParameters d() {
        return new AesGcmSivParameters(keySize, L);
    }
}
