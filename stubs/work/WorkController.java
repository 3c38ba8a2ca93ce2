// Stands in for a WorkManager internal holding its task executor.
package work;

public class WorkController {
    public Object taskExecutor;
}
