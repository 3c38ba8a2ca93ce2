// Stands in for the datatransport CCT NetworkConnectionInfo value class.
package com.google.android.datatransport.cct.internal;

public class NetworkConnectionInfo {
}
