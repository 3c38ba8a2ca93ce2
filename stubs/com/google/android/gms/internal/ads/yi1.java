// Stands in for Dagger's InstanceFactory inside the ads SDK: a provider of one given instance.
package com.google.android.gms.internal.ads;

public final class yi1 implements bj1 {
    public final Object instance;

    yi1(Object instance) {
        this.instance = instance;
    }

    public static yi1 a(Object instance) {
        return new yi1(instance);
    }
}
