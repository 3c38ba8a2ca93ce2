// Stands in for the datatransport CCT AutoValue_LogEvent value class.
package com.google.android.datatransport.cct.internal;

public class AutoValue_LogEvent {
}
