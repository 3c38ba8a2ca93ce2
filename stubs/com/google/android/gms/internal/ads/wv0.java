// Stands in for an ads SDK signal source: a() collects the signals (none are read here).
package com.google.android.gms.internal.ads;

public class wv0 {
    public z8_2 a() {
        return new z8_2();
    }
}
