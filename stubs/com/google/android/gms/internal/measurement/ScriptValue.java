// Stands in for GMS measurement's script value (k = undefined).
package com.google.android.gms.internal.measurement;

public class n_2 {
    public static final n_2 k = new n_2();
}
