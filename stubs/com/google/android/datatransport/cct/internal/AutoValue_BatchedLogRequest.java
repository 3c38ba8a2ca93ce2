// Stands in for the datatransport CCT AutoValue_BatchedLogRequest value class.
package com.google.android.datatransport.cct.internal;

public class AutoValue_BatchedLogRequest {
}
