/*
 * Mutable sync flags starting false, with defaults of 10 per page, 20 max items, batches of 10 and
 * 4 retries.
 */
package sync;

public final class SyncConfig {

    public boolean syncing = false;
    public boolean pending = false;
    public boolean forced = false;
    public int pageSize = 10;
    public int maxItems = 20;
    public int batchSize = 10;
    public int retryCount = 4;

}
