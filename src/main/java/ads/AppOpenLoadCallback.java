/*
 * Handles the outcome of an app-open ad request for its AppOpenManager: failures are ignored,
 * while a loaded ad is stored with the current time and, while isLoadingAd is still false, either
 * shown on the manager's current activity or passed back to loadAd.
 */
package ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import com.google.android.gms.ads.LoadAdError;

public final class AppOpenLoadCallback extends com.google.android.gms.ads.AdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public void onAdLoaded(Object ad) {
        AppOpenAd open = (AppOpenAd) ad;
        manager.appOpenAd = open;
        manager.loadTime = (new Date()).getTime();

        // Because appOpenAd and loadTime were just set, isAdAvailable is true here, so the else
        // branch runs when isShowingAd is set, and loadAd then returns at once.
        if (!manager.isLoadingAd) {
            if (!AppOpenManager.isShowingAd && manager.isAdAvailable()) {

                FullScreenAdCallback task = new FullScreenAdCallback(0, manager);
                manager.appOpenAd.callbacks.fullScreenContentCallback = task;
                manager.appOpenAd.show(manager.currentActivity);
            } else {
                manager.loadAd();
            }
            manager.isLoadingAd = true;
        }
    }
}
