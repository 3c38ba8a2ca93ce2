// Stands in for the Facebook SDK's FeatureManager.isEnabled (no feature is on without the SDK's settings).
package com.facebook.internal;

public final class a0_2 {
    public static Boolean c(Object feature) {
        return false;
    }
}
