// Stand-in for AdMob's RewardedAd: loading always fails, so no rewarded ad exists.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, com.google.android.gms.ads.AdLoadCallback callback) {
        // Always fails; AdMob requests a rewarded ad.
        com.google.android.gms.ads.AdLoadCallback.fail(callback);
    }

    public abstract void show(Activity activity);
}
