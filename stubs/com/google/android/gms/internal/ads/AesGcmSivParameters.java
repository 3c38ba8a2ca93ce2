// Stands in for Tink's AesGcmSivParameters (key size and variant).
package com.google.android.gms.internal.ads;

public final class AesGcmSivParameters {
    public final int keySize;
    public final Object variant;

    public AesGcmSivParameters(int keySize, Object variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
