/*
 * Copies the log session id from a session's info onto an AudioTrack, but skips the call when the
 * id equals LOG_SESSION_ID_NONE. info.logSessionId must be non-null, since equals is called on it.
 */
package media.audio.track;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

import media.session.SessionInfo;
import media.session.SessionState;

public abstract class LogSessionHelper {
    public static void applyLogSessionId(AudioTrack track, SessionState session) {
        SessionInfo info = session.info;
        LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        LogSessionId logSessionId = info.logSessionId;
        if (!logSessionId.equals(none)) {
            track.setLogSessionId(logSessionId);
        }
    }
}
