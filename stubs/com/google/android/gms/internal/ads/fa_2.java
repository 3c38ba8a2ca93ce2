// Stands in for the ads SDK's network monitor: K holds the current NetworkCapabilities.
package com.google.android.gms.internal.ads;

public class fa_2 {
    public Object K;
}
