// Stands in for ExoPlayer's PlayerId (carries the log session info).
package media.session;

public final class SessionState {
    public SessionInfo info;
}
