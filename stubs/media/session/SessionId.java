// Stands in for ExoPlayer's AnalyticsListener.EventTime (when an analytics event happened).
package media.session;

public final class SessionId {
    public final long realtimeMs = android.os.SystemClock.elapsedRealtime();
}
