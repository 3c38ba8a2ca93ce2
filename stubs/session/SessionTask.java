// Stands in for ExoPlayer's analytics event (its session id and kind).
package session;

public final class SessionTask {
    public final Object sessionId;
    public final int kind;

    public SessionTask(Object sessionId, int kind) {
        this.sessionId = sessionId;
        this.kind = kind;
    }
}
