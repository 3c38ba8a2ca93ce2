// Stands in for the Firebase/GMS runner behind DispatchRunnable kind 6 (runs its task when executed).
package tasks;

public class TaskRunner {
    public static final Object LOCK = new Object();
    public Runnable task;

    public void execute(boolean immediate) {
        if (task != null) task.run();
    }
}
