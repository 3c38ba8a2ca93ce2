// Stands in for a WorkManager internal step run on the controller's executor.
package steps;

import work.WorkController;

public final class WorkStep implements Runnable {
    public final int kind;
    public final WorkController controller;

    public WorkStep(int kind, WorkController controller) {
        // The run method is empty, so this step does nothing, unlike the WorkManager step it
        // imitates.
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
    }
}
