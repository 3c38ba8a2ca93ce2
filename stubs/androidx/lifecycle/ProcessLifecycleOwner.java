// Stands in for androidx ProcessLifecycleOwner.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();
    public int mStartedCounter;
    public int mResumedCounter;
    public boolean mPauseSent = true;
    public boolean mStopSent = true;
    public final Lifecycle mRegistry = new Lifecycle();

    public void started() {
        mStartedCounter++;
        if (mStartedCounter == 1 && mStopSent) {
            mRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
            mStopSent = false;
        }
    }

    public void resumed() {
        mResumedCounter++;
        if (mResumedCounter == 1 && mPauseSent) {
            mRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
            mPauseSent = false;
        }
    }

    public void paused() {
        mResumedCounter--;
        // Pause and stop are sent at once; androidx waits a short delay, so an activity recreation
        // in between sends neither.
        if (mResumedCounter == 0) {
            mPauseSent = true;
            mRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        }
    }

    public void stopped() {
        mStartedCounter--;
        if (mStartedCounter == 0 && mPauseSent) {
            mRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            mStopSent = true;
        }
    }
}
