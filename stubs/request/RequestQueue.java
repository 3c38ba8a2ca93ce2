// Stand-in for ExoPlayer's DefaultDrmSessionManager (no DRM here: no session is opened).
package request;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class RequestQueue {
    public int activeCount;
    public Looper looper;
    public final List<PendingRequest> pendingRequests = new ArrayList<>();

    /** Opens the DRM session for a format: none is needed for the app's clear media. */
    public Object startRequest(Looper looper, Object requestId, Object format, boolean shouldReportEvents) {
        return null;
    }
}
