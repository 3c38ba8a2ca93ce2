// Stands in for the Facebook SDK's FeatureManager.isEnabled (no feature is on without the SDK's settings).
package com.facebook.internal;

public final class FeatureManager {
    public static Boolean isEnabled(Object feature) {
        // Always false; the SDK checks server gatekeepers.
        return false;
    }
}
