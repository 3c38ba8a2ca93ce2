package networking;

import httpclient.HttpClientConfig;

/**
 * The HTTP client settings in use, set up in FrameworkApplication.onCreate.
 */
public final class ClientHolder {
    public static volatile HttpClientConfig client;

    private ClientHolder() {
    }
}
