// Stands in for the ads SDK's signal settings: version, whether details are gathered off-thread, GMS version.
package com.google.android.gms.internal.ads;

public class SignalSettings {
    public Object version;
    public boolean gatherDetailsOffThread;
    public Object gmsVersion;
}
