// Stand-in for a library's cancellable pending request (its client list and cancel callbacks).
package requests;

public final class PendingRequest {
    /** Told when a request is cancelled. */
    public interface Callbacks {
        void onCanceled(Object request);
    }

    public boolean isCanceled;
    public Callbacks callbacks;
    public Object pendingRequest;
    public RequestQueue client;
}
