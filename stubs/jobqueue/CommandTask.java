// Stand-in for androidx.core JobIntentService.CommandProcessor (drains the queued commands).
package jobqueue;

import android.os.AsyncTask;

import com.galvator.libs.notification.services.HIntentService;

public class CommandTask extends AsyncTask<Void, Void, Void> {
    public final HIntentService service;

    public CommandTask(HIntentService service) {
        this.service = service;
    }

    @Override
    protected Void doInBackground(Void... params) {
        CompatWorkItem work;
        while ((work = next()) != null) {
            // The service has no work handler: each command is simply completed.
            service.stopSelf(work.startId);
        }
        return null;
    }

    private CompatWorkItem next() {
        synchronized (service.pendingCommands) {
            return service.pendingCommands.isEmpty() ? null : service.pendingCommands.remove(0);
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        service.onTaskFinished();
    }
}
