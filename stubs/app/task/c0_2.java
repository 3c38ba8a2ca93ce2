// Stand-in for androidx.activity OnBackPressedDispatcher under its shrunk name (a = addCallback).
package app.task;

import java.util.ArrayList;

public class c0_2 {
    public final ArrayList<s_2> callbacks = new ArrayList<s_2>();

    /** addCallback */
    public final void a(s_2 callback) {
        callbacks.add(callback);
    }

    /** onBackPressed: the newest enabled callback handles it; false when none did. */
    public final boolean onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).enabled) {
                callbacks.get(i).b();
                return true;
            }
        }
        return false;
    }
}
