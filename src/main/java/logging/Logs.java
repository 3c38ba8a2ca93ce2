/*
 * Asks android.util.Log whether the fixed tag is enabled at the given priority, such as Log.DEBUG.
 */
package logging;

import android.util.Log;

/**
 * Whether messages of a priority are logged under the library's tag.
 */
public final class Logs {
    private static final String TAG = "TipCalculator";

    public static boolean isLoggable(int priority) {
        return Log.isLoggable(TAG, priority);
    }
}
