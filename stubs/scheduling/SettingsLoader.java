// Stand-in for Google datatransport's WorkInitializer (holds what it is given).
package scheduling;

import java.util.concurrent.Executor;

public final class SettingsLoader {
    public final Executor executor;
    public final Object store;
    public final UploadScheduler scheduler;
    public final Object guard;

    public SettingsLoader(Executor executor, Object store, UploadScheduler scheduler, Object guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
