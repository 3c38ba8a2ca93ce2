// Stands in for the datatransport CCT AutoValue_LogRequest value class.
package com.google.android.datatransport.cct.internal;

public class AutoValue_LogRequest {
}
