// Stand-in for androidx.activity OnBackPressedDispatcher.
package androidx.activity;

import java.util.ArrayList;

public class OnBackPressedDispatcher {
    public final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<OnBackPressedCallback>();

    public final void addCallback(OnBackPressedCallback callback) {
        callbacks.add(callback);
    }

    /** onBackPressed: the newest enabled callback handles it; false when none did. */
    public final boolean onBackPressed() {
        // Nothing runs when no callback is enabled, unlike AndroidX, which has a fallback.
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).enabled) {
                callbacks.get(i).handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
