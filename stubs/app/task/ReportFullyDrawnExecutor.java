// Stands in for AndroidX's ReportFullyDrawnExecutor: the runnable waiting to run.
package app.task;

public class ReportFullyDrawnExecutor {
    public Runnable pendingRunnable;
}
