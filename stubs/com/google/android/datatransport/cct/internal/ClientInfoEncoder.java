// Stands in for the datatransport CCT encoder of ClientInfo (one shared instance).
package com.google.android.datatransport.cct.internal;

public final class ClientInfoEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
}
