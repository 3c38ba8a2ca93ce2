// Stands in for androidx JobIntentService.CompatWorkEnqueuer (pre-API-26 work enqueuer of a service component).
package jobqueue;

import android.content.ComponentName;
import android.content.Context;

public final class RunnableHolder extends TipCalcModel {
    public final Context context;
    public final ComponentName component;

    public RunnableHolder(Context context, ComponentName component) {
        this.context = context.getApplicationContext();
        this.component = component;
    }
}
