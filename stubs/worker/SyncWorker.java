// Stands in for a library worker resumed by sync().
package worker;

public class SyncWorker {
    public int syncCount;

    public void sync() {
        syncCount++;
    }
}
