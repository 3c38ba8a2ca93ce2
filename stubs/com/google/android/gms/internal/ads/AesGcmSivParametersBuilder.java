// Stands in for Tink's AesGcmSivParameters.Builder.
package com.google.android.gms.internal.ads;

public final class AesGcmSivParametersBuilder {
    int keySize;
    public Object variant;

    public AesGcmSivParametersBuilder(Object unused) {
    }

    public void setKeySizeBytes(int keySize) {
        this.keySize = keySize;
    }

    public AesGcmSivParameters build() {
        // Unchecked; Tink throws on bad sizes.
        return new AesGcmSivParameters(keySize, variant);
    }
}
