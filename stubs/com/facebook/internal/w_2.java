// Stands in for the Facebook SDK's FeatureManager loader (no features are fetched here).
package com.facebook.internal;

public class w_2 {
    public static void g(w_2 manager) {
    }
}
