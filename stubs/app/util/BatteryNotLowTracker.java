// Stands in for WorkManager's BatteryNotLowTracker: the application context and executor it watches with.
package app.util;

import android.content.Context;

import executor.TaskExecutor;

public class BatteryNotLowTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;

    public BatteryNotLowTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
