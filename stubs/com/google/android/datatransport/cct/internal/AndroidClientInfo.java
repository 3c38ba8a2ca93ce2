// Stands in for the datatransport CCT AndroidClientInfo value class.
package com.google.android.datatransport.cct.internal;

public class AndroidClientInfo {
}
