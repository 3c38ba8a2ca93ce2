package networking;

import httpclient.ListSwitchController;

/**
 * The HTTP client settings in use, set up in FrameworkApplication.onCreate.
 */
public final class ClientHolder {
    public static volatile ListSwitchController client;

    private ClientHolder() {
    }
}
