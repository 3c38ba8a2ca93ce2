/*
 * Keeps a fixed mode value of 0, looks up the sample and live ad id strings through AppUtils once
 * when the class is first initialized, discarding the results, and offers a helper that hides a
 * banner.
 */
package ads;

import android.view.View;

import com.galvator.libs.AppUtils;
import com.google.android.gms.ads.AdView;
import com.galvator.tipcalculator.R;

public abstract class AdUtils {

    public static final int mode = 0;

    static {
        // Resolves the sample and live ad ids
        AppUtils.getString(R.string.ads_app_id_sample);
        AppUtils.getString(R.string.ads_app_id);
        AppUtils.getString(R.string.ads_unit_banner_sample);
        AppUtils.getString(R.string.ads_unit_banner);
        AppUtils.getString(R.string.ads_unit_banner_sample);
        AppUtils.getString(R.string.ads_unit_item);
        AppUtils.getString(R.string.ads_unit_fullscreen_sample);
        AppUtils.getString(R.string.ads_unit_fullscreen);
        AppUtils.getString(R.string.ads_unit_reward_sample);
        AppUtils.getString(R.string.ads_unit_reward);
    }

    public static void hideBanner(AdView adView) {
        // A null adView is ignored; GONE also frees the banner's layout space.
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }
}
