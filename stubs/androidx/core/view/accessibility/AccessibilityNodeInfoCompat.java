// Stands in for androidx AccessibilityNodeInfoCompat (mInfo is the platform node it wraps).
package androidx.core.view.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo mInfo;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.mInfo = info;
    }

    public void setText(CharSequence text) {
        mInfo.setText(text);
    }

    public void setHintText(CharSequence hint) {
        mInfo.setHintText(hint);
    }

    /** Boolean properties older platforms lack are kept as bits in the node's extras. */
    public void setBooleanProperty(int property, boolean value) {
        Bundle extras = mInfo.getExtras();
        String key = "androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY";
        int bits = extras.getInt(key, 0) & ~property;
        extras.putInt(key, bits | (value ? property : 0));
    }
}
