// Stand-in for the Facebook SDK's Logger.
package com.facebook.internal;

import android.util.Log;

import com.facebook.LoggingBehavior;

public final class d0_2 {
    public static void k(LoggingBehavior behavior, String tag, String message) {
        Log.d("FacebookSDK." + tag, behavior + ": " + message);
    }

    public static void l(LoggingBehavior behavior, String tag, String format, Object... args) {
        k(behavior, tag, String.format(format, args));
    }
}
