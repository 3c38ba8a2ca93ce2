// Stands in for androidx ContextCompat (a = checkSelfPermission).
package g0;

import android.content.Context;

public final class i_2 {
    private i_2() {
    }

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
