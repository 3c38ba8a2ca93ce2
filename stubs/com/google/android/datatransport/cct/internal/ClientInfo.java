// Stands in for the datatransport CCT ClientInfo value class.
package com.google.android.datatransport.cct.internal;

public class ClientInfo {
}
