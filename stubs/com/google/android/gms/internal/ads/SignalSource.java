// Stands in for an ads SDK signal source: collectSignals() collects the signals (none are read here).
package com.google.android.gms.internal.ads;

public class SignalSource {
    public DeviceSignals collectSignals() {
        return new DeviceSignals();
    }
}
