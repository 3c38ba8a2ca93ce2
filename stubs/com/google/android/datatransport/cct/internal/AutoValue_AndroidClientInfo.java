// Stands in for the datatransport CCT AutoValue_AndroidClientInfo value class.
package com.google.android.datatransport.cct.internal;

public class AutoValue_AndroidClientInfo {
}
