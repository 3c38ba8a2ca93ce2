// Stands in for the ads SDK's network monitor: networkCapabilities holds the current NetworkCapabilities.
package com.google.android.gms.internal.ads;

public class NetworkMonitor {
    public Object networkCapabilities;
}
