// Stand-in for AdMob's RewardedAd: loading always fails, so no rewarded ad exists.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

public abstract class RewardedAd {
    public static void a(Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, com.google.android.gms.ads.AdLoadCallback callback) {
        com.google.android.gms.ads.AdLoadCallback.fail(callback);
    }

    /** show */
    public abstract void b(Activity activity);
}
