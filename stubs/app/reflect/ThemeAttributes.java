// Stands in for Material's MaterialAttributes: theme attribute lookups.
package app.reflect;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttributes {
    public static boolean getBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }

    /** resolveOrThrow */
    public static TypedValue resolveAttribute(Context context, String component, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme.",
                    component, context.getResources().getResourceName(attr)));
        }
        return value;
    }
}
