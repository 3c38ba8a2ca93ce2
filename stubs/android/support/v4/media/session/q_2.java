// Stands in for an androidx accessibility helper under a shrunk name (f = setTraversalAfter).
package android.support.v4.media.session;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class q_2 {
    private q_2() {
    }

    public static void f(View view, AccessibilityNodeInfo info) {
        info.setTraversalAfter(view);
    }
}
