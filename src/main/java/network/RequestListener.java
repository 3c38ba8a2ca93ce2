package network;

import http.JsonResponseCallback;

/**
 * Upload listener: a JSON object reply, plus the progress of the bytes sent.
 */
public abstract class RequestListener extends JsonResponseCallback {

    /** Bytes sent so far out of the total, on the main thread. */
    public void onProgress(long bytesSent, long totalBytes) {
    }
}
