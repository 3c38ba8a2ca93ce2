// Stand-in for the Google Mobile Ads SDK launcher-intent overlay info.
package ads.overlay;

public class OverlayConfig {
    public OverlayCallback callback;
}
