// Stand-in for AdMob's AdOverlayInfoParcel (the overlay's config, launch extra, callbacks and listeners).
package com.google.android.gms.ads.internal.overlay;

public final class AdOverlayInfoParcel {
    public ads.overlay.OverlayConfig config;
    public client.AdEventCallbacks adEventCallbacks;
    public ads.overlay.OverlayListener overlayListener;
    public Object launchExtra;
    public com.google.android.gms.internal.ads.OverlayObserver overlayObserver;
}
