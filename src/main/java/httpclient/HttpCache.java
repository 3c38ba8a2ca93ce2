/*
 * A final directory and byte limit describing a disk cache, stored as given without checks.
 */
package httpclient;

import java.io.File;

/**
 * Where the HTTP client may keep responses on disk, and how many bytes at most.
 */
public final class HttpCache {
    public final File directory;
    public final long maxSize;

    public HttpCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
