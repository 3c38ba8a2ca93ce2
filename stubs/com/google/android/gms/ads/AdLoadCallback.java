// Stand-in for AdMob's AdLoadCallback.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(Object ad) {
    }

    /** Reports on the main thread that no ad could be loaded: there is no ad service here. */
    public static void fail(AdLoadCallback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No ad config.")));
    }
}
