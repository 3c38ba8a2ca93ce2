// Stands in for an ads SDK callback interface (h = handle the target).
package com.google.android.gms.internal.ads;

public interface a60 {
    void h(Object target);
}
