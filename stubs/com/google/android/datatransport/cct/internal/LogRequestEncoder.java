// Stands in for the datatransport CCT encoder of LogRequest (one shared instance).
package com.google.android.datatransport.cct.internal;

public final class LogRequestEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
}
