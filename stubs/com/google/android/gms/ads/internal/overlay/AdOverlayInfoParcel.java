// Stand-in for AdMob's AdOverlayInfoParcel (the overlay's config, callbacks and listeners).
package com.google.android.gms.ads.internal.overlay;

public final class AdOverlayInfoParcel {
    public ads.overlay.OverlayConfig J;
    public client.AdEventCallbacks K;
    public ads.overlay.OverlayListener L;
    public Object R;
    public com.google.android.gms.internal.ads.d70 d0;
}
