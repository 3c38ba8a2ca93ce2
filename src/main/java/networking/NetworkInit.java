package networking;

import httpclient.HttpClientConfig;

import network.queue.RequestQueue;

/**
 * Starts the networking: the client settings and the request queue.
 */
public final class NetworkInit {

    private NetworkInit() {
    }

    public static void init() {
        if (ClientHolder.client == null) {
            ClientHolder.client = new HttpClientConfig();
        }
        RequestQueue.getInstance();
    }
}
