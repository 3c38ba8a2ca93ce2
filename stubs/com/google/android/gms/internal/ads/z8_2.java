// Stands in for the ads SDK's collected device signals.
package com.google.android.gms.internal.ads;

public class z8_2 {
    public Object intSignal;
    public Object deviceId;
    public int state = 1;
    public boolean optedOut;

    public Object u0() {
        return intSignal;
    }

    public Object t0() {
        return deviceId;
    }

    public int h0() {
        return state;
    }

    public boolean e0() {
        return optedOut;
    }
}
