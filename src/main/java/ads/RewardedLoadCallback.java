package ads;

import com.galvator.libs.BundleUtils;

import com.google.android.gms.ads.LoadAdError;

/**
 * Both overrides call BundleUtils.checkNotNull on the page's permissions. Only n stores the ad in container, and it
 * shows it only when showOnLoad was set.
 */
public final class RewardedLoadCallback extends com.google.android.gms.ads.AdLoadCallback {

    public final PermissionPage owner;
    public final boolean showOnLoad;

    public RewardedLoadCallback(PermissionPage owner, boolean showOnLoad) {
        this.owner = owner;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        BundleUtils.checkNotNull(owner.permissions);
    }

    @Override
    public void onAdLoaded(Object ad) {
        com.google.android.gms.ads.rewarded.RewardedAd rewarded = (com.google.android.gms.ads.rewarded.RewardedAd) ad;
        PermissionPage page = owner;
        BundleUtils.checkNotNull(page.permissions);
        // show reads the ad from container, so it must be stored before that call.
        page.container = rewarded;
        if (showOnLoad) {
            page.show();
        }
    }
}
