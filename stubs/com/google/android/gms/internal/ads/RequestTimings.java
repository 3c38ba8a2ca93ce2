// Stands in for the ads SDK's request timing record.
package com.google.android.gms.internal.ads;

public class RequestTimings {
    public long b;
    public long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
}
