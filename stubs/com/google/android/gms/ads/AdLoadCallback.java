// Stand-in for AdMob's AdLoadCallback (m failed to load, n loaded).
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void m(com.google.android.gms.ads.LoadAdError error) {
    }

    public void n(Object ad) {
    }

    /** Reports on the main thread that no ad could be loaded: there is no ad service here. */
    public static void fail(AdLoadCallback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.m(new com.google.android.gms.ads.LoadAdError(3, "No ad config.")));
    }
}
