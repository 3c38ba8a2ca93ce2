/*
 * Turns system window insets into padding, either on the view the listener is attached to or on
 * each listed descendant found under it. Left and right padding are always kept, and top or bottom
 * padding is replaced only when its flag is set.
 */
package insets;

import android.view.View;
import android.view.WindowInsets;

/**
 * Pads a bar (or the children with the given ids) by the system bar insets: the top inset when top
 * is set, the bottom inset when bottom is set.
 */
public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public final int[] ids;
    public final boolean top;
    public final boolean bottom;

    public InsetsPaddingListener(int[] ids, boolean top, boolean bottom) {
        this.ids = ids;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        int topInset = insets.getSystemWindowInsetTop();
        int bottomInset = insets.getSystemWindowInsetBottom();
        // An empty ids array pads the view itself; a non-empty one pads only the children it
        // finds, never the view.
        if (ids.length == 0) {
            pad(view, topInset, bottomInset);
        }
        for (int id : ids) {
            View child = view.findViewById(id);
            // An id with no matching view under this one is skipped.
            if (child != null) {
                pad(child, topInset, bottomInset);
            }
        }
        // The insets are returned unchanged.
        return insets;
    }

    private void pad(View view, int topInset, int bottomInset) {
        // Padding is set, not added, so each inset pass gives the same result: a 63 px top inset
        // with top set always yields top padding 63, and the bottom padding is left as it was when
        // bottom is false.
        view.setPadding(view.getPaddingLeft(), top ? topInset : view.getPaddingTop(), view.getPaddingRight(),
                bottom ? bottomInset : view.getPaddingBottom());
    }
}
