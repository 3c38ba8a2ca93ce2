// Stands in for the builder of Tink's AesCmacParameters.
package com.google.android.gms.internal.ads;

public final class hx {
    public final int kind;
    public int keySize;
    public int tagSize;
    public Object M;

    public hx(int kind) {
        this.kind = kind;
    }

    public void j(int keySize) {
        this.keySize = keySize;
    }

    public void n(int tagSize) {
        this.tagSize = tagSize;
    }

    public AesCmacParameters q() {
        return new AesCmacParameters(keySize, tagSize, M);
    }
}
