// Stands in for an ads SDK callback target (c and d are its two events).
package com.google.android.gms.internal.ads;

public interface i30 {
    void c();

    void d();
}
