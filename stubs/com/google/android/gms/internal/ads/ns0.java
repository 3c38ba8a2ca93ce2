// Stands in for Tink's AesGcmSivParameters.Builder.
package com.google.android.gms.internal.ads;

public final class ns0 {
    int keySize;
    public Object variant;

    public ns0(Object unused) {
    }

    public void setKeySizeBytes(int keySize) {
        this.keySize = keySize;
    }

    public AesGcmSivParameters build() {
        return new AesGcmSivParameters(keySize, variant);
    }
}
