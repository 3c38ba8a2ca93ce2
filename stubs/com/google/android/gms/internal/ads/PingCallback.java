// Stands in for an ads SDK ping callback.
package com.google.android.gms.internal.ads;

public final class PingCallback {
    public final int kind;
    public final PingUtil util;

    public PingCallback(int kind, PingUtil util) {
        this.kind = kind;
        this.util = util;
    }
}
