// Stands in for Tink's AesCmacParameters: key size, tag size and variant.
package com.google.android.gms.internal.ads;

public final class AesCmacParameters extends Parameters {
    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final Object variant;

    public AesCmacParameters(int keySize, int tagSize, Object variant) {
        this.keySizeBytes = keySize;
        this.tagSizeBytes = tagSize;
        this.variant = variant;
    }
}
