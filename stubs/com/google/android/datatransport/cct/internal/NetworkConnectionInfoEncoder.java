// Stands in for the datatransport CCT encoder of NetworkConnectionInfo (one shared instance).
package com.google.android.datatransport.cct.internal;

public final class NetworkConnectionInfoEncoder {
    public static final NetworkConnectionInfoEncoder INSTANCE = new NetworkConnectionInfoEncoder();
}
