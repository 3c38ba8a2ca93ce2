// Stands in for protobuf's ExtensionRegistryLite.
package com.google.android.gms.internal.ads;

public final class ExtensionRegistryLite {
    public static final ExtensionRegistryLite EMPTY_REGISTRY_LITE = new ExtensionRegistryLite();
}
