// Stands in for androidx AccessibilityNodeInfoCompat (a = the platform node; k = setText, i = setHintText, f = setBooleanProperty).
package androidx.core.view.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo a;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.a = info;
    }

    public void k(CharSequence text) {
        a.setText(text);
    }

    public void i(CharSequence hint) {
        a.setHintText(hint);
    }

    /** Boolean properties older platforms lack are kept as bits in the node's extras. */
    public void f(int property, boolean value) {
        Bundle extras = a.getExtras();
        String key = "androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY";
        int bits = extras.getInt(key, 0) & ~property;
        extras.putInt(key, bits | (value ? property : 0));
    }
}
