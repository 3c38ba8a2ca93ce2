// Stand-in for the Facebook SDK's Logger.
package com.facebook.internal;

import android.util.Log;

import com.facebook.LoggingBehavior;

public final class Logger {
    public static void log(LoggingBehavior behavior, String tag, String message) {
        // Logs always; the SDK checks enabled behaviors.
        Log.d("FacebookSDK." + tag, behavior + ": " + message);
    }

    public static void log(LoggingBehavior behavior, String tag, String format, Object... args) {
        log(behavior, tag, String.format(format, args));
    }
}
