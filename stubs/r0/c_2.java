// Stands in for androidx AccessibilityDelegateCompat (a = the platform delegate it wraps; d/e = node info, populate event).
package r0;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class c_2 {
    public final View.AccessibilityDelegate a = new View.AccessibilityDelegate();

    /** onInitializeAccessibilityNodeInfo */
    public void d(View host, s0.j_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
    }

    /** onPopulateAccessibilityEvent */
    public void e(View host, AccessibilityEvent event) {
        a.onPopulateAccessibilityEvent(host, event);
    }
}
