// Stands in for WorkManager's BatteryChargingTracker: the application context and executor it watches with.
package app.util;

import android.content.Context;

import executor.TaskExecutor;

public class BatteryTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;

    public BatteryTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
