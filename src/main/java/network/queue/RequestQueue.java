package network.queue;

import network.NetworkRequest;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs requests on background threads, the higher priority first.
 */
public final class RequestQueue {
    private static RequestQueue instance;
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());

    private RequestQueue() {
        this.executor.allowCoreThreadTimeOut(true);
    }

    public static synchronized RequestQueue getInstance() {
        if (instance == null) {
            instance = new RequestQueue();
        }
        return instance;
    }

    public NetworkRequest addRequest(NetworkRequest request) {
        this.executor.execute(request);
        return request;
    }
}
