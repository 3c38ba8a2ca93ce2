/*
 * Static helpers. Every preference write and read goes through prefs(): the many write names lead
 * into storeValue, and the read names into getString, getBoolean and getInt. The JSON, range and
 * random helpers hold no state besides the one shared Random. The list and window helpers change
 * the object they are given. Parameter order is not uniform: most writes take the value first,
 * putString and storeReversed take the key first, and getInt takes the default first.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemDecoration;

import com.galvator.libs.AppStorage;
import com.galvator.libs.FrameworkApplication;

import org.json.JSONObject;

import java.util.Random;

/**
 * The app's small shared helpers: preferences (the store of AppStorage), JSON reads, ranges, random
 * numbers, list dividers and status-bar style. The other CommonUtils names extend this one.
 */
public class CommonUtils {
    /**
     * java.util.Random is thread-safe, so one shared instance serves every nextInt call.
     */
    private static final Random RANDOM = new Random();

    /**
     * Protected so the CommonUtils subclasses in other packages can extend it, while code outside
     * the package and its subclasses cannot instantiate it.
     */
    protected CommonUtils() {
    }

    private static SharedPreferences prefs() {
        return AppStorage.preferences();
    }

    /** Stores a text, number or flag under the key. */
    public static void storeValue(Object value, String key) {
        SharedPreferences.Editor editor = prefs().edit();
        // The runtime class picks the put: a Boolean, Integer, Long or Float keeps its type, and
        // anything else, Double included, is stored as text (2.5d becomes "2.5"). A null value
        // reaches putString(key, null), which SharedPreferences treats as removing the key.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        editor.apply();
    }

    public static void save(Object value, String key) {
        storeValue(value, key);
    }

    public static void writePref(Object value, String key) {
        storeValue(value, key);
    }

    public static void saveValue(String value, String key) {
        storeValue(value, key);
    }

    public static void saveString(String value, String key) {
        storeValue(value, key);
    }

    public static void store(String value, String key) {
        storeValue(value, key);
    }

    public static void saveBoolean(boolean value, String key) {
        storeValue(value, key);
    }

    public static void putInt(int value, String key) {
        storeValue(value, key);
    }

    public static void track(int value, String key) {
        storeValue(value, key);
    }

    /** Key first. */
    public static void putString(String key, String value) {
        storeValue(value, key);
    }

    /** Key first. */
    public static void storeReversed(String key, String value) {
        storeValue(value, key);
    }

    public static String getString(String key, String def) {
        // Reading through getAll returns a value of any stored type as text: an int 5 saved with
        // putInt reads back as "5". A missing key gives def.
        Object value = prefs().getAll().get(key);
        return value == null ? def : value.toString();
    }

    public static String read(String key, String def) {
        return getString(key, def);
    }

    public static String readPref(String key, String def) {
        return getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        Object value = prefs().getAll().get(key);
        // Only a stored Boolean counts; a string "true" or a missing key gives def.
        return value instanceof Boolean ? (Boolean) value : def;
    }

    /** Default first. */
    public static int getInt(int def, String key) {
        Object value = prefs().getAll().get(key);
        // Only an Integer counts, so a Long saved with storeValue(5L, key) reads back as def.
        return value instanceof Integer ? (Integer) value : def;
    }

    public static int optInt(JSONObject json, String key, int def) {
        // org.json coerces the value: the numeric string "12" gives 12, the double 3.7 gives 3,
        // and a missing or non-numeric value gives def. json must not be null.
        return json.optInt(key, def);
    }

    public static int getJsonInt(JSONObject json, String key) {
        // Works like optInt with default 0, so a missing key and a stored 0 look the same.
        return json.optInt(key, 0);
    }

    public static String getJsonString(String key, JSONObject json, String def) {
        return json.optString(key, def);
    }

    /** True when lo <= value <= hi. */
    public static boolean isInRange(int value, int lo, int hi) {
        // Both ends are included, so isInRange(5, 1, 5) is true; when lo > hi no value is in
        // range.
        return value >= lo && value <= hi;
    }

    public static boolean inRange(int value, int lo, int hi) {
        return isInRange(value, lo, hi);
    }

    /** A random number from lo to hi, both included. */
    public static int nextInt(int lo, int hi) {
        // nextDouble lies in [0, 1), so scaling by the span and truncating gives 0 to span-1. For
        // lo 1 and hi 6 the span is 6 and results run from 1 to 6. The long cast stops the span
        // from overflowing when hi - lo + 1 passes Integer.MAX_VALUE.
        return lo + (int) (RANDOM.nextDouble() * ((long) hi - lo + 1));
    }

    public static int randomInt(int lo, int hi) {
        return nextInt(lo, hi);
    }

    /** The app's version name. */
    public static String getVersionName() {
        Context context = FrameworkApplication.getAppContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Returns an empty string instead of null when the name is unset or the package lookup
            // fails.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Draws the drawable under every row but the last. */
    public static void addDivider(RecyclerView recyclerView, int drawableRes) {
        final Drawable divider = recyclerView.getContext().getDrawable(drawableRes);
        // If the drawable cannot be resolved, the list gets no divider rather than failing later.
        if (divider == null) {
            return;
        }
        // Each call adds another decoration, so calling twice draws every divider twice.
        recyclerView.addItemDecoration(new ItemDecoration() {
            @Override
            public void onDrawOver(Canvas canvas, RecyclerView parent) {
                // A drawable with no intrinsic height reports -1, so it still gets a 1-pixel line.
                int height = Math.max(1, divider.getIntrinsicHeight());
                // The loop stops one short of the child count, so the last visible child gets no
                // line: four children on screen draw three dividers. Drawing in onDrawOver puts
                // the lines above the rows.
                for (int index = 0; index < parent.getChildCount() - 1; index++) {
                    View child = parent.getChildAt(index);
                    divider.setBounds(parent.getPaddingLeft(), child.getBottom(),
                            parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height);
                    divider.draw(canvas);
                }
            }
        });
    }

    /** Gives the list a vertical layout when it has none. */
    public static void configure(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            // A manager is set only when none exists, so a grid or custom manager already present
            // is kept.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    /** Rows change without animation. */
    public static void disableItemAnimator(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(null);
    }

    /** Dark status-bar icons on a light bar, or light icons. */
    public static void setLightStatusBar(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Read-modify-write keeps every other system UI flag; only the light-status-bar bit is set
        // or cleared.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarLight(Window window, boolean light) {
        setLightStatusBar(window, light);
    }
}
