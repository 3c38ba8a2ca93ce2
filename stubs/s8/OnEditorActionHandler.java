// Stand-in for AdMob's internal client singleton (its utility and its config with the SDK version J).
package s8;

public final class OnEditorActionHandler {
    public static final class Config {
        public String J;
    }

    public static OnEditorActionHandler instance;
    public com.google.android.gms.internal.ads.qt util;
    public Config config = new Config();
}
