/*
 * Callback carried in an overlay config, receiving visibility changes and integer result codes.
 */
package ads.overlay;

public interface OverlayCallback {
    void onVisibilityChanged(boolean visible);

    void onResultCode(int code);
}
