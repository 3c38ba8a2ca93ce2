// Stand-in for a Google Mobile Ads SDK overlay observer.
package com.google.android.gms.internal.ads;

public interface OverlayObserver {
    void onOverlayCreated();
}
