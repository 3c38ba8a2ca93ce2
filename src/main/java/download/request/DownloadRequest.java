/*
 * Describes one download's source URL and destination, plus an optional priority and tag.
 */
package download.request;

/**
 * A file to download: from url into dirPath/fileName.
 */
public final class DownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;
    /**
     * MEDIUM unless the caller changes it.
     */
    public RequestPriority priority = RequestPriority.MEDIUM;
    public String tag;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
