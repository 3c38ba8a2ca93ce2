// Stands in for an androidx accessibility helper (AccessibilityNodeInfoCompat.Api22Impl).
package androidx.core.view.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeInfoApi22Impl {
    private AccessibilityNodeInfoApi22Impl() {
    }

    public static void setTraversalAfter(View view, AccessibilityNodeInfo info) {
        info.setTraversalAfter(view);
    }
}
