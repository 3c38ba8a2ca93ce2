// Stands in for androidx ContextCompat (a = checkSelfPermission).
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
