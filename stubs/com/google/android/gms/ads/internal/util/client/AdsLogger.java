// Stand-in for AdMob's internal logger.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class AdsLogger {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
