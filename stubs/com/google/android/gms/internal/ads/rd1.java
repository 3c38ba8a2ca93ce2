// Stands in for protobuf's ExtensionRegistryLite.
package com.google.android.gms.internal.ads;

public final class rd1 {
    public static final rd1 b = new rd1();
}
