// Stand-in for the Google Mobile Ads SDK ad click/overlay listener.
package client;

public interface AdEventCallbacks {
    void onOverlayCreated();
}
