// Stand-in for the third-party SDK start-up run once in Application.onCreate (nothing to start here).
package sdk;

public class SdkBootstrap {
    public SdkBootstrap() {
    }
}
