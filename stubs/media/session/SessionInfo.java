// Stands in for ExoPlayer's PlayerId.LogSessionIdApi31 (the platform log session id).
package media.session;

import android.media.metrics.LogSessionId;

public final class SessionInfo {
    public LogSessionId logSessionId;
}
