// Stands in for the ads SDK's collected device signals.
package com.google.android.gms.internal.ads;

public class DeviceSignals {
    public Object intSignal;
    public Object deviceId;
    public int state = 1;
    public boolean optedOut;

    public Object getIntSignal() {
        return intSignal;
    }

    public Object getDeviceId() {
        return deviceId;
    }

    public int getState() {
        return state;
    }

    public boolean isOptedOut() {
        return optedOut;
    }
}
