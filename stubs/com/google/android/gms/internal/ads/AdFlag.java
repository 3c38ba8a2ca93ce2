// Stand-in for a Google Mobile Ads SDK flag key.
package com.google.android.gms.internal.ads;

public final class AdFlag {
    public final Object defaultValue;

    public AdFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
