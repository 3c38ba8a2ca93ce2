// Stand-in for ExoPlayer's DefaultDrmSessionManager.PreacquiredSessionReference.
package request;

public final class PendingRequest {
    public RequestQueue queue;
    public boolean cancelled;
    public Object requestId;
    public Object handle;
}
