// Stands in for a generated ads SDK provider over one other provider.
package com.google.android.gms.internal.ads;

public final class km0 implements Provider {
    public final Provider base;
    public final int kind;

    public km0(Provider base, int kind) {
        this.base = base;
        this.kind = kind;
    }
}
