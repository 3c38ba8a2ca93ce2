// Stands in for the ExoPlayer analytics event that reports a released decoder by name.
package media.session;

public final class SessionEventTask {
    public final SessionId sessionId;
    public final Object value;
    public final int kind;

    public SessionEventTask(SessionId sessionId, Object value, int kind) {
        this.sessionId = sessionId;
        this.value = value;
        this.kind = kind;
    }
}
