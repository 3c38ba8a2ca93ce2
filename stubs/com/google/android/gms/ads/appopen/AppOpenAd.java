// Stand-in for AdMob's AppOpenAd: loading always fails, so no app-open ad exists.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AppOpenAd {
    /** Holds the full-screen content callback. */
    public static final class Callbacks {
        public FullScreenContentCallback fullScreenContentCallback;
    }

    public final Callbacks callbacks = new Callbacks();

    public static void load(Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, com.google.android.gms.ads.AdLoadCallback callback) {
        // Always fails here; AdMob requests an app-open ad.
        com.google.android.gms.ads.AdLoadCallback.fail(callback);
    }

    public abstract void show(Activity activity);
}
