// Stands in for a generated ads SDK provider over seven inputs (kind picks the product).
package com.google.android.gms.internal.ads;

public final class nz implements Provider {
    public final Object[] inputs;
    public final int kind;

    public nz(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int kind) {
        this.inputs = new Object[]{a, b, c, d, e, f, g};
        this.kind = kind;
    }
}
