// Stand-in for the Google Mobile Ads SDK flag table.
package com.google.android.gms.internal.ads;

public final class gg_2 {
    public static final bg_2 R7 = new bg_2(Boolean.FALSE);
}
