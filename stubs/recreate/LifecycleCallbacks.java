// Stands in for AndroidX ActivityRecreator's lifecycle callbacks: they watch the activity being recreated.
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    public Object token;
    public boolean destroyed;

    public LifecycleCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    /**
     * Empty, unlike AndroidX, which marks the watched activity started here.
     */
    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    /**
     * Empty; AndroidX may queue the stop here.
     */
    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            destroyed = true;
        }
    }
}
