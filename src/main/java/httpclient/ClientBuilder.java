/*
 * Copies the cache and the three timeouts of an HttpClientConfig into fields a caller can change
 * before passing the builder to HttpClientConfig's builder constructor.
 */
package httpclient;

/**
 * Settings for a new HTTP client, starting from those of an existing one.
 */
public final class ClientBuilder {
    public HttpCache cache;
    /**
     * The constructor does not set this, so it starts null.
     */
    public Object internalCache;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public ClientBuilder(HttpClientConfig client) {
        this.cache = client.cache;
        this.connectTimeout = client.connectTimeout;
        this.readTimeout = client.readTimeout;
        this.writeTimeout = client.writeTimeout;
    }
}
