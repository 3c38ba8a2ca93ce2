// Stands in for the datatransport CCT LogEvent value class.
package com.google.android.datatransport.cct.internal;

public class LogEvent {
}
