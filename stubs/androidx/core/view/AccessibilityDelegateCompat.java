// Stands in for androidx AccessibilityDelegateCompat (a = the platform delegate it wraps; d/e = node info, populate event).
package androidx.core.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate a = new View.AccessibilityDelegate();

    /** onInitializeAccessibilityNodeInfo */
    public void d(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
    }

    /** onPopulateAccessibilityEvent */
    public void e(View host, AccessibilityEvent event) {
        a.onPopulateAccessibilityEvent(host, event);
    }
}
