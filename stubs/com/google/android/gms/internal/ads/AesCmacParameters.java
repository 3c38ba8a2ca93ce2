// Stands in for Tink's AesCmacParameters: key size, tag size and variant.
package com.google.android.gms.internal.ads;

public final class AesCmacParameters extends Parameters {
    public final int b;
    public final int d;
    public final Object c;

    public AesCmacParameters(int keySize, int tagSize, Object variant) {
        this.b = keySize;
        this.d = tagSize;
        this.c = variant;
    }
}
