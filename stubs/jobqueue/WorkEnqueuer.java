// Stand-in for androidx.core JobIntentService.WorkEnqueuer (start/processing hooks).
package jobqueue;

public abstract class WorkEnqueuer {
    public void onStartReceived() {
    }

    public void onProcessingStarted() {
    }

    public void onProcessingFinished() {
    }
}
