// Stands in for the ads SDK's video statistics: start and end times, frame count, whether it started.
package com.google.android.gms.internal.ads;

public class VideoStats {
    public long startTime;
    public long endTime;
    public long frameCount = -1L;
    public boolean started;
}
