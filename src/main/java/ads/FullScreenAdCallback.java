/*
 * One full-screen ad callback for two kinds of owner, chosen by kind. Kind 0 tracks an
 * AppOpenManager the same way AppOpenContentCallback does. Any other kind works on a
 * PermissionPage: on dismissal it resets the page's container and calls loadRewardedAd(false). A
 * failure to show only passes the page's permissions to BundleUtils.checkNotNull, and showing
 * changes nothing for a page.
 */
package ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.galvator.libs.BundleUtils;

/**
 * Kind picks the branch in every override. Any kind other than 0 casts target to PermissionPage,
 * so a wrong target throws ClassCastException.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {

    // kind 0: target is an AppOpenManager, otherwise a PermissionPage
    public final Object target;
    /**
     * Fixed at construction; every callback reads the same target according to this value.
     */
    public final int kind;

    public FullScreenAdCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                AppOpenManager manager = (AppOpenManager) target;
                // Clearing the ad first makes isAdAvailable false, so the loadAd below sends a
                // request instead of returning early.
                manager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                manager.loadAd();
                break;
            }
            default: {
                PermissionPage page = (PermissionPage) target;
                BundleUtils.checkNotNull(page.permissions);
                // container is reset before loadRewardedAd runs.
                page.container = null;
                page.loadRewardedAd(false);
                break;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        switch (kind) {
            case 0: {
                // When the app-open ad fails to show, its state is left as it is.
                return;
            }
            default: {
                BundleUtils.checkNotNull(((PermissionPage) target).permissions);
                return;
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0: {
                // Sets the static flag that AppOpenLoadCallback reads before showing another ad.
                AppOpenManager.isShowingAd = true;
                return;
            }
            default: {
                return;
            }
        }
    }
}
