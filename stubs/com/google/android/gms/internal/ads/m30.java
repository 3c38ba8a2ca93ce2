// Stands in for an ads SDK callback target.
package com.google.android.gms.internal.ads;

public interface m30 {
    void e();
}
