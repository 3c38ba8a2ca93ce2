/*
 * Applies one colour resource to a text view's text and to its compound drawables.
 */
package colors;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import ads.loader.ResourceUtils;

/**
 * Colours a text view and its compound drawables.
 */
public class ColorHelper {

    public static void applyColor(TextView view, int colorRes) {
        int color = ResourceUtils.getColor(colorRes);
        view.setTextColor(color);
        for (Drawable drawable : view.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                // mutate gives this view its own drawable state, so the tint doesn't spread to
                // other users of the same drawable; empty drawable slots are null and are skipped.
                drawable.mutate().setTintList(ColorStateList.valueOf(color));
            }
        }
    }
}
