// Stands in for Dagger's DoubleCheck inside the ads SDK (the provider is used as it is).
package com.google.android.gms.internal.ads;

/**
 * Returns the provider unwrapped, unlike Dagger, which wraps it so the instance is made only once.
 */
public final class DoubleCheck {
    public static Provider provider(Object provider) {
        return (Provider) provider;
    }
}
