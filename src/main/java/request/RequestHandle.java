/*
 * Keeps a volatile finished flag, so a finish() on one thread is seen by readers on others.
 */
package request;

/**
 * A request in flight, as its reply listeners see it. finish() marks it done.
 */
public abstract class RequestHandle {
    public volatile boolean finished;

    public void finish() {
        this.finished = true;
    }
}
