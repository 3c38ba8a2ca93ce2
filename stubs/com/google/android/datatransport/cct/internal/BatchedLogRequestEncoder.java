// Stands in for the datatransport CCT encoder of BatchedLogRequest (one shared instance).
package com.google.android.datatransport.cct.internal;

public final class BatchedLogRequestEncoder {
    public static final BatchedLogRequestEncoder INSTANCE = new BatchedLogRequestEncoder();
}
