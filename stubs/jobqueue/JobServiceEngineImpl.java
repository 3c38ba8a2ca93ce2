// Stand-in for androidx.core JobIntentService.JobServiceEngineImpl (no work handler: each job finishes at once).
package jobqueue;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;

public class JobServiceEngineImpl extends JobServiceEngine {
    public JobServiceEngineImpl(Service service) {
        super(service);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // Returns false, so no job is kept running, where androidx returns true.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
