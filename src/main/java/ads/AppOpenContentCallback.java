/*
 * Keeps AppOpenManager's static isShowingAd flag in step with the ad's full-screen lifecycle. On
 * dismissal it nulls the manager's ad before calling loadAd, so a fresh ad is requested.
 */
package ads;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of an app-open ad shown after login: while shown it marks an ad as showing,
 * and once dismissed it drops the ad and loads the next one.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
