// Stands in for the ExoPlayer analytics event that reports a codec error.
package media.session;

public final class SessionErrorTask {
    public final SessionId sessionId;
    public final Exception error;
    public final int kind;

    public SessionErrorTask(SessionId sessionId, Exception error, int kind) {
        this.sessionId = sessionId;
        this.error = error;
        this.kind = kind;
    }
}
