// Stands in for Dagger's DoubleCheck inside the ads SDK (the provider is used as it is).
package com.google.android.gms.internal.ads;

public final class wi1 {
    public static bj1 b(Object provider) {
        return (bj1) provider;
    }
}
