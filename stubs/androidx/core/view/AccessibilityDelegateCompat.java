// Stands in for androidx AccessibilityDelegateCompat (mOriginalDelegate is the platform delegate it wraps).
package androidx.core.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate mOriginalDelegate = new View.AccessibilityDelegate();

    public void onInitializeAccessibilityNodeInfo(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        mOriginalDelegate.onInitializeAccessibilityNodeInfo(host, info.mInfo);
    }

    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        mOriginalDelegate.onPopulateAccessibilityEvent(host, event);
    }
}
