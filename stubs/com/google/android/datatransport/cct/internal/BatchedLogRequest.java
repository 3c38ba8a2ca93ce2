// Stands in for the datatransport CCT BatchedLogRequest value class.
package com.google.android.datatransport.cct.internal;

public class BatchedLogRequest {
}
