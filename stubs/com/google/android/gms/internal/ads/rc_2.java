// Stand-in for AdMob's AppOpenAd: loading always fails, so no app-open ad exists.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.facebook.internal.l_2;

public abstract class rc_2 {
    /** Holds the full-screen content callback (J). */
    public static final class Callbacks {
        public l_2 J;
    }

    public final Callbacks b = new Callbacks();

    public static void a(Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, com.google.android.gms.ads.AdLoadCallback callback) {
        com.google.android.gms.ads.AdLoadCallback.fail(callback);
    }

    /** show */
    public abstract void b(Activity activity);
}
