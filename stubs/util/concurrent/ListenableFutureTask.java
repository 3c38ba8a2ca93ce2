// Stands in for Guava ListenableFuture (a value worked out once, listeners run when it is ready) used by the ads signal collector.
package util.concurrent;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * A value worked out once, by a task or given at once, with listeners run when it is ready.
 */
public class ListenableFutureTask implements Runnable {
    private final Callable<?> task;
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private final ArrayList<Executor> executors = new ArrayList<>();
    private boolean done;
    private Object value;

    public ListenableFutureTask(Callable<?> task) {
        this.task = task;
    }

    /** A holder whose value is ready. */
    public static ListenableFutureTask of(Object value) {
        ListenableFutureTask holder = new ListenableFutureTask(null);
        holder.done = true;
        holder.value = value;
        return holder;
    }

    @Override
    public void run() {
        Object result = null;
        try {
            // Runs the task again on every call, whereas Guava's FutureTask-based version runs it
            // only once.
            result = task.call();
        } catch (Exception e) {
            // Guava would make get throw an ExecutionException for this failure instead of handing
            // back null.
            e.printStackTrace();
        }
        ArrayList<Runnable> ready;
        ArrayList<Executor> on;
        synchronized (this) {
            value = result;
            done = true;
            ready = new ArrayList<>(listeners);
            on = new ArrayList<>(executors);
            listeners.clear();
            executors.clear();
            notifyAll();
        }
        for (int i = 0; i < ready.size(); i++) {
            on.get(i).execute(ready.get(i));
        }
    }

    public synchronized boolean isDone() {
        return done;
    }

    /** The value, waiting for it when it is not ready yet; null when the task failed. */
    public synchronized Object get() {
        while (!done) {
            try {
                wait();
            } catch (InterruptedException e) {
                // Guava's get throws InterruptedException here; this stub restores the interrupt
                // flag and returns null.
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return value;
    }

    /** Runs the listener on the executor once the value is ready (at once when it is). */
    public void addListener(Executor executor, Runnable listener) {
        synchronized (this) {
            if (!done) {
                executors.add(executor);
                listeners.add(listener);
                return;
            }
        }
        executor.execute(listener);
    }
}
