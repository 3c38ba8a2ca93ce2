// Stand-in for the Google Mobile Ads SDK AdOverlay listener.
package ads.overlay;

public interface OverlayListener {
    void onOverlayOpened();

    void onOverlayClosed(int reason);

    void onOverlayPaused();

    void onOverlayStarted();

    void onOverlayResumed();
}
