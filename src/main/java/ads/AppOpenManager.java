/*
 * Loads and tracks one app-open ad for the application. The constructor registers the manager for
 * activity lifecycle callbacks and as a process lifecycle observer, and the activity callbacks
 * keep currentActivity pointing at the latest started or resumed activity. loadAd requests a new
 * ad only when isAdAvailable is false, and AppOpenLoadCallback writes the result back into
 * appOpenAd, loadTime and isLoadingAd.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleEvent;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import java.util.Date;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public final FrameworkApplication application;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;

    public AppOpenLoadCallback loadCallback;

    /**
     * Wall-clock milliseconds of the last load; 0 together with a null ad means nothing has loaded
     * yet.
     */
    public long loadTime = 0;
    public boolean isLoadingAd = false;

    /**
     * Constructor.
     */
    public AppOpenManager(FrameworkApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.sInstance.mRegistry.addObserver(this);
    }

    /**
     * Static, so one flag is shared by every manager and is read by AppOpenLoadCallback before it
     * shows an ad.
     */
    public static boolean isShowingAd = false;

    /**
     * Observes ON_START of the process lifecycle; takes no action.
     */
    @OnLifecycleEvent(LifecycleEvent.ON_START)
    public void onStart() {
    }

    /**
     * Request an ad.
     */
    public void loadAd() {
        // A fresh ad is kept, so repeated calls make no new request until it ages out or appOpenAd
        // is cleared.
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenLoadCallback(this);
        com.google.android.gms.ads.AdRequestBuilder request = new com.google.android.gms.ads.AdRequestBuilder();
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(request);
        AppOpenAd.load(application, application.getString(R.string.ads_unit_open), adRequest, loadCallback);
    }

    public void fetchAd() {
        loadAd();
    }

    /**
     * Check if ad exists and was loaded less than four hours ago.
     */
    public boolean isAdAvailable() {
        // The limit is 4 × 3600 × 1000 ms; an ad loaded at 10,000 ms stays available through
        // 14,409,999 ms.
        return appOpenAd != null && ((new Date()).getTime() - loadTime < 14400000L);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one other than the held activity.
        currentActivity = null;
    }
}
