// Stands in for GMS Tasks' whenAll counter: completes when its count reaches zero.
package latch;

public class CounterLatch {
    public final Object lock = new Object();
    public boolean isCompleted;
    public long pendingCount;
    public Exception failure;

    public CounterLatch(long pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void fail(Exception e) {
        failure = e;
        isCompleted = true;
    }

    public void complete() {
        isCompleted = true;
    }
}
