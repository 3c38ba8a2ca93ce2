// Stand-in for AdMob's RewardedAd: loading always fails, so no rewarded ad exists.
package w8;

import android.app.Activity;
import android.content.Context;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, l8.f_2 request, n8.a_2 callback) {
        n8.a_2.fail(callback);
    }

    /** show */
    public abstract void b(Activity activity);
}
