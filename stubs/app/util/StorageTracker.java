// Stands in for WorkManager's StorageNotLowTracker: the application context and executor it watches with.
package app.util;

import android.content.Context;

import executor.TaskExecutor;

public class StorageTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;

    public StorageTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
