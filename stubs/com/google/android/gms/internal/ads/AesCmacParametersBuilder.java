// Stands in for the builder of Tink's AesCmacParameters.
package com.google.android.gms.internal.ads;

public final class AesCmacParametersBuilder {
    public final int kind;
    public int keySize;
    public int tagSize;
    public Object variant;

    public AesCmacParametersBuilder(int kind) {
        this.kind = kind;
    }

    public void setKeySizeBytes(int keySize) {
        this.keySize = keySize;
    }

    public void setTagSizeBytes(int tagSize) {
        this.tagSize = tagSize;
    }

    public AesCmacParameters build() {
        // No checks here; Tink's build throws on invalid sizes.
        return new AesCmacParameters(keySize, tagSize, variant);
    }
}
