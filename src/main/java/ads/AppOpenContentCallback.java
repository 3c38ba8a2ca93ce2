package ads;

import com.facebook.internal.l_2;

/**
 * Full-screen callback of an app-open ad shown after login: while shown it marks an ad as showing,
 * and once dismissed it drops the ad and loads the next one.
 */
public final class AppOpenContentCallback extends l_2 {
    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void q() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void s() {
        AppOpenManager.isShowingAd = true;
    }
}
