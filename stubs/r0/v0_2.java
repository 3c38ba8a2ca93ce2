// Stand-in for androidx ViewCompat (obfuscated r0.v0_2).
package r0;

import android.view.View;

public final class v0_2 {
    private v0_2() {
    }

    /** setOnApplyWindowInsetsListener. */
    public static void u(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
