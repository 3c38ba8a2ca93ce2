// Stands in for an ads SDK ping callback.
package com.google.android.gms.internal.ads;

public final class ny {
    public final int kind;
    public final qt util;

    public ny(int kind, qt util) {
        this.kind = kind;
        this.util = util;
    }
}
