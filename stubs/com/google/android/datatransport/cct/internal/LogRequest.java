// Stands in for the datatransport CCT LogRequest value class.
package com.google.android.datatransport.cct.internal;

public class LogRequest {
}
