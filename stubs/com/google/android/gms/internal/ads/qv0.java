// Stands in for the ads SDK's signal settings: version, whether details are gathered off-thread, GMS version.
package com.google.android.gms.internal.ads;

public class qv0 {
    public Object a;
    public boolean b;
    public Object c;
}
