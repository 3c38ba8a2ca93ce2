// Stands in for the ads SDK's video statistics: start and end times, frame count, whether it started.
package com.google.android.gms.internal.ads;

public class va_2 {
    public long a;
    public long b;
    public long c = -1L;
    public boolean d;
}
