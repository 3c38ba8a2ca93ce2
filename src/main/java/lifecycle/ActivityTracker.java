/*
 * Lifecycle callbacks that follow the resumed activity. A resume records it with
 * FrameworkApplication and sets the inherited inForeground flag, a pause clears the flag, and the
 * remaining callbacks do nothing.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.galvator.libs.FrameworkApplication;

import foreground.Foreground;

/**
 * Registered once in FrameworkApplication.onCreate: keeps the current activity and the
 * foreground state that the receivers read.
 */
public class ActivityTracker extends Foreground implements Application.ActivityLifecycleCallbacks {
    public static ActivityTracker instance;

    public ActivityTracker() {
        // Each new tracker replaces Foreground.instance, so code reading that field sees the
        // latest tracker.
        Foreground.instance = this;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        FrameworkApplication.setCurrentActivity(activity);
        inForeground = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The current activity is not cleared here, so it still names the last resumed activity
        // while the app is in the background; moving between activities pauses the old one first,
        // so the flag ends true.
        inForeground = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
