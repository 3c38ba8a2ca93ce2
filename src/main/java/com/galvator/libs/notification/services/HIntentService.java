/*
 * Below API 26, queues start commands and runs them through a CommandTask on the shared AsyncTask
 * thread pool, with at most one task per instance at a time. The queue, pendingCommands, serves
 * both as the lock and as the version switch: it is null from API 26, where only the job engine's
 * binder is handed out and nothing is queued. A WorkEnqueuer helper, shared per component through
 * the static services map, is told when a start arrives, when processing starts and when it ends.
 */
package com.galvator.libs.notification.services;

import android.app.Service;
import android.app.job.JobServiceEngine;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import jobqueue.CommandTask;
import jobqueue.CompatWorkEnqueuer;
import jobqueue.CompatWorkItem;
import jobqueue.JobServiceEngineImpl;
import jobqueue.WorkEnqueuer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Service that queues its start commands and works them off on a background task.
 * From API 26 on it only hands out the binder of its job engine.
 */
public class HIntentService extends Service {

    public static final HashMap<ComponentName, WorkEnqueuer> services = new HashMap<ComponentName, WorkEnqueuer>();

    public final ArrayList<CompatWorkItem> pendingCommands;
    public JobServiceEngineImpl jobEngine;
    public WorkEnqueuer helper;
    public CommandTask currentTask;
    public boolean destroyed = false;

    public HIntentService() {
        // Whether this is null decides the path taken in shutdown, enqueueCommand and
        // onTaskFinished.
        this.pendingCommands = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? null : new ArrayList<CompatWorkItem>();
        new Handler();
    }

    /**
     * Starts a task only when none is running, so calls made while one is working just leave their
     * commands queued; doAcquire is false when onTaskFinished chains a new task, so the helper
     * hears onProcessingStarted once per run.
     */
    public final void startWorker(final boolean doAcquire) {
        if (this.currentTask == null) {
            this.currentTask = new CommandTask(this);
            if (this.helper != null && doAcquire) {
                this.helper.onProcessingStarted();
            }
            this.currentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        return this.obtainBinder(intent);
    }

    @Override
    public final void onCreate() {
        this.setupEngine();
    }

    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        return this.enqueueCommand(intent, flags, startId);
    }

    @Override
    public final void onDestroy() {
        this.shutdown();
    }

    /**
     * Returns null below API 26, where no engine is made.
     */
    public final IBinder obtainBinder(final Intent intent) {
        JobServiceEngine engine = this.jobEngine;
        if (engine != null) {
            return engine.getBinder();
        }
        return null;
    }

    public final void setupEngine() {
        // super.onCreate is called here because onCreate delegates to this method.
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Prepare the engine
            this.jobEngine = new JobServiceEngineImpl(this);

            // Set helper to null
            this.helper = null;
        }
        else {
            // No job engine
            this.jobEngine = null;

            // Hash map key to identify this helper
            final ComponentName thisComponent = new ComponentName(this, this.getClass());

            // Try to find this helper
            this.helper = HIntentService.services.get(thisComponent);

            // If not found, prepare it
            if (this.helper == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    throw new IllegalArgumentException("Can't be here without a job id");
                }
                this.helper = new CompatWorkEnqueuer(this, thisComponent);
                // Stored in the static map, so a later instance of the same service class reuses
                // this helper.
                HIntentService.services.put(thisComponent, this.helper);
            }
        }
    }

    public final void shutdown() {
        // The flag is set under the queue lock, so an onTaskFinished that runs after this does not
        // call onProcessingFinished a second time.
        super.onDestroy();
        if (this.pendingCommands != null) {
            synchronized (this.pendingCommands) {
                this.destroyed = true;
                this.helper.onProcessingFinished();
            }
        }
    }

    /**
     * @return <code>Service.START_REDELIVER_INTENT</code> if the command was enqueued, 2 if not
     */
    public final int enqueueCommand(final Intent intent, final int flags, final int startId) {
        if (this.pendingCommands != null) {
            this.helper.onStartReceived();
            synchronized (this.pendingCommands) {
                // A null intent is queued as an empty Intent, so every work item has one.
                this.pendingCommands.add(new CompatWorkItem(this, (intent == null) ? new Intent() : intent, startId));
                this.startWorker(true);
                return Service.START_REDELIVER_INTENT;
            }
        }
        return 2;
    }

    /**
     * Clears currentTask first, since startWorker only starts a task when it is null; then it
     * chains a new task while commands remain, or reports the run finished unless the service was
     * destroyed.
     */
    public final void onTaskFinished() {
        if (pendingCommands != null) {
            synchronized (pendingCommands) {
                // If there's more than one command in the queue, create a new task.
                // Otherwise, allow the reference to the old one to disappear
                this.currentTask = null;
                if (this.pendingCommands != null && this.pendingCommands.size() > 0) {
                    this.startWorker(false);
                }
                else if (!this.destroyed) {
                    this.helper.onProcessingFinished();
                }
            }
        }
    }
}
