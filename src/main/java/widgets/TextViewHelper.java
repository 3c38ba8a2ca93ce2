/*
 * Wraps TextView.setCompoundDrawablesWithIntrinsicBounds, which sizes each drawable to its own
 * intrinsic width and height.
 */
package widgets;

import android.widget.TextView;

/**
 * Text view drawables.
 */
public final class TextViewHelper {
    private TextViewHelper() {
    }

    /** Sets the drawables around the text by resource id (0 for none). */
    public static void setCompoundDrawables(TextView view, int left, int top, int right, int bottom) {
        view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
