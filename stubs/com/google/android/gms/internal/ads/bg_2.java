// Stand-in for a Google Mobile Ads SDK flag key.
package com.google.android.gms.internal.ads;

public final class bg_2 {
    public final Object defaultValue;

    public bg_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
