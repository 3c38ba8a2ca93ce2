/*
 * Starts the app's HIntentService at most once per ServiceManager instance, using the app-wide
 * context.
 */
package services;

import android.content.Context;
import android.content.Intent;

import com.galvator.libs.FrameworkApplication;
import com.galvator.libs.notification.services.HIntentService;

/**
 * Starts the app's background service once the app's config is known.
 */
public final class ServiceManager {
    public static ServiceManager instance;
    public boolean started;

    public final void start() {
        // Once started is set, later calls do nothing.
        if (started) {
            return;
        }
        Context context = FrameworkApplication.getAppContext();
        context.startService(new Intent(context, HIntentService.class));
        // The flag is set only after startService returns, so if that call throws, the next start
        // tries again.
        started = true;
    }
}
