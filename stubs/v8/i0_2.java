// Stand-in for AdMob's internal logger.
package v8;

import android.util.Log;

public final class i0_2 {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
