// Stand-in for small helpers merged under a Glide name: screen size, checkState, request-error log.
package com.bumptech.glide;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;

public final class d_2 {
    /** The screen size in pixels. */
    public static Point H() {
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        return new Point(m.widthPixels, m.heightPixels);
    }

    public static void r(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void E(Object error) {
        Log.e("Request", "Request failed: " + error);
    }
}
