// Stands in for a generated ads SDK provider over one other provider.
package com.google.android.gms.internal.ads;

public final class km0 implements bj1 {
    public final bj1 base;
    public final int kind;

    public km0(bj1 base, int kind) {
        this.base = base;
        this.kind = kind;
    }
}
