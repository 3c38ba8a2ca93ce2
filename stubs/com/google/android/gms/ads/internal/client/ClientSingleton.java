// Stand-in for AdMob's internal client singleton (its utility and its config with the SDK version).
package com.google.android.gms.ads.internal.client;

public final class ClientSingleton {
    public static final class Config {
        public String sdkVersion;
    }

    public static ClientSingleton instance;
    public com.google.android.gms.internal.ads.PingUtil util;
    public Config config = new Config();
}
