// Stands in for a GMS measurement flag-holder supplier (K.a() gives the flag holder).
package com.google.android.gms.internal.measurement;

public final class a7_2 {
    public static final a7_2 K = new a7_2();

    public Object a() {
        return c7_2.INSTANCE;
    }
}
