/*
 * Pairs a request with the listeners that DownloadManager notifies.
 */
package download.request;

import net.listener.ErrorListener;

/**
 * A download with its listeners: progressListener (when it is a ProgressListener) is told when the
 * file is saved, errorListener when the download fails.
 */
public final class DownloadTask {
    /** Told on the main thread once the file is saved: bytes saved, out of total. */
    public interface ProgressListener {
        void onProgress(long bytes, long total);
    }

    public final DownloadRequest request;
    /**
     * Typed as Object. It is only called when it implements ProgressListener; anything else gets
     * no report.
     */
    public Object progressListener;
    /**
     * When null, a failed download is dropped without any notification.
     */
    public ErrorListener errorListener;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }
}
