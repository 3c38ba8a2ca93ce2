// Stands in for the datatransport CCT encoder of LogEvent (one shared instance).
package com.google.android.datatransport.cct.internal;

public final class LogEventEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
}
