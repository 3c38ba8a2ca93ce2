// Stand-in for small helpers: screen size, checkState, request-error log.
package app.util;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MiscUtils {
    /** The screen size in pixels. */
    public static Point getScreenSize() {
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        return new Point(m.widthPixels, m.heightPixels);
    }

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void logRequestFailed(Object error) {
        Log.e("Request", "Request failed: " + error);
    }
}
