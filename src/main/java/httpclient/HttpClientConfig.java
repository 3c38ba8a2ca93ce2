/*
 * Read-only client settings, built either with defaults or from a ClientBuilder that started from
 * another config.
 */
package httpclient;

/**
 * The HTTP client settings the requests use: timeouts in milliseconds and the disk cache.
 */
public final class HttpClientConfig {
    public final HttpCache cache;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;

    /**
     * The defaults are no disk cache and 10000 ms (ten seconds) for each timeout.
     */
    public HttpClientConfig() {
        this.cache = null;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
    }

    /**
     * Every value is copied as it is, so a round trip through ClientBuilder keeps each setting the
     * caller did not change.
     */
    public HttpClientConfig(ClientBuilder builder) {
        this.cache = builder.cache;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
    }
}
