/*
 * Static helpers for editor fields: text views align their text to the end, and EditText icons get
 * a colour tint.
 */
package styling;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Styles editor fields: amounts line up at the end, and a field's icons follow its state colour.
 */
public final class ViewStyler {
    private ViewStyler() {
    }

    public static void applyInputStyle(View view) {
        // Views that are not TextViews are left unchanged. END follows the layout direction, so
        // right-to-left layouts align left.
        if (view instanceof TextView) {
            ((TextView) view).setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
    }

    /** icon at the start, extraIcon (0 for none) at the end, both tinted with the colour color. */
    public static void applyIconStyle(EditText input, int icon, int extraIcon, int color) {
        // The relative form puts start and end by layout direction, and 0 leaves a side empty.
        input.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, extraIcon, 0);
        // color is a colour resource id, resolved through the input's context and then applied as
        // a single-state tint to all of its drawables.
        input.setCompoundDrawableTintList(ColorStateList.valueOf(input.getContext().getColor(color)));
    }
}
