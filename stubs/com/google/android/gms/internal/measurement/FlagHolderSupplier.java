// Stands in for a GMS measurement flag-holder supplier (INSTANCE.get() gives the flag holder).
package com.google.android.gms.internal.measurement;

public final class FlagHolderSupplier {
    public static final FlagHolderSupplier INSTANCE = new FlagHolderSupplier();

    public Object get() {
        return FlagHolder.INSTANCE;
    }
}
