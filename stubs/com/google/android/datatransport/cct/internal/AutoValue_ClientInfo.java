// Stands in for the datatransport CCT AutoValue_ClientInfo value class.
package com.google.android.datatransport.cct.internal;

public class AutoValue_ClientInfo {
}
