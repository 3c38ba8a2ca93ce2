// Stands in for androidx JobIntentService.CompatWorkEnqueuer (pre-API-26 work enqueuer of a service component).
package jobqueue;

import android.content.ComponentName;
import android.content.Context;

/**
 * Unlike the androidx class, this one enqueues nothing and holds no wake locks.
 */
public final class CompatWorkEnqueuer extends WorkEnqueuer {
    public final Context context;
    public final ComponentName component;

    public CompatWorkEnqueuer(Context context, ComponentName component) {
        this.context = context.getApplicationContext();
        this.component = component;
    }
}
