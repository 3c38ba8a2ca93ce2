// Stands in for WorkManager's NetworkStateTracker: the application context and executor it watches with.
package app.util;

import android.content.Context;

import executor.TaskExecutor;

public class NetworkTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;

    public NetworkTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
