// Stands in for the datatransport CCT encoder of AndroidClientInfo (one shared instance).
package com.google.android.datatransport.cct.internal;

public final class AndroidClientInfoEncoder {
    public static final AndroidClientInfoEncoder INSTANCE = new AndroidClientInfoEncoder();
}
