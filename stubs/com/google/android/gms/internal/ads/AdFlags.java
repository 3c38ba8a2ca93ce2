// Stand-in for the Google Mobile Ads SDK flag table.
package com.google.android.gms.internal.ads;

public final class AdFlags {
    public static final AdFlag OVERLAY_NO_TITLE = new AdFlag(Boolean.FALSE);
}
