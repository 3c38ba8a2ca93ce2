/*
 * Forwards to View.isAttachedToWindow, which is true while the view is in a window.
 */
package viewsupport;

import android.view.View;

public final class ViewAttachHelper {
    private ViewAttachHelper() {
    }

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }
}
