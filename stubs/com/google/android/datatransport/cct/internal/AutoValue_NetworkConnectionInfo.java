// Stands in for the datatransport CCT AutoValue_NetworkConnectionInfo value class.
package com.google.android.datatransport.cct.internal;

public class AutoValue_NetworkConnectionInfo {
}
