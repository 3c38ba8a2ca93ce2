// Stands in for the Facebook SDK's billing-query runnable: when the query answers, its callback runs.
package tasks;

public final class ResponseWrapper implements Runnable {
    public final Object wrapper;
    public final int kind;
    public final Object callback;

    public ResponseWrapper(Object wrapper, int kind, Object callback) {
        this.wrapper = wrapper;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        ((Runnable) callback).run();
    }
}
