/*
 * Static helpers that all go through FrameworkApplication's application context, so they work only
 * once that context exists. They also turn drawables into bitmaps, format stack traces, read the
 * ends of lists and log under one tag.
 */
package ads.loader;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.galvator.libs.FrameworkApplication;

import java.util.List;

/**
 * Resource, bitmap and small list helpers on the application context.
 */
public final class ResourceUtils {
    private static final String TAG = "AppLogger";

    private ResourceUtils() {
    }

    public static Resources getResources() {
        return FrameworkApplication.getAppContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static int getColor(int resId) {
        // Passes no theme, so a color is resolved without any activity's theme attributes.
        return getResources().getColor(resId, null);
    }

    public static ColorStateList getColorStateList(int resId) {
        return getResources().getColorStateList(resId, null);
    }

    /** Draws the drawable into a new bitmap of its size (1x1 when it has none). */
    public static Bitmap toBitmap(Drawable drawable) {
        // A bitmap drawable's own bitmap is returned as it is, with no new bitmap drawn.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size, such as a plain color reporting -1, gets 1 pixel,
        // because createBitmap rejects a zero or negative size.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the new bitmap's size before draw, so the drawable fills exactly that
        // area.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return toBitmap(drawable);
    }

    public static String describe(Throwable error) {
        return Log.getStackTraceString(error);
    }

    public static Object firstOrDefault(List list, Object defaultValue) {
        // null and empty lists both give defaultValue; otherwise the first element is returned,
        // even if it is null.
        return list == null || list.isEmpty() ? defaultValue : list.get(0);
    }

    public static Object last(List list) {
        // Throws IndexOutOfBoundsException on an empty list, where the index would be -1.
        return list.get(list.size() - 1);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
