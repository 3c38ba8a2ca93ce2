// Stands in for Dagger's InstanceFactory inside the ads SDK: a provider of one given instance.
package com.google.android.gms.internal.ads;

/**
 * Accepts a null instance, unlike Dagger's create, which throws on null.
 */
public final class InstanceFactory implements Provider {
    public final Object instance;

    InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static InstanceFactory create(Object instance) {
        return new InstanceFactory(instance);
    }
}
