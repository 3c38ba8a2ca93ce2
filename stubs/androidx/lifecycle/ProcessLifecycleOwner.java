// Stands in for androidx ProcessLifecycleOwner, with its shrunk member names (R = instance, O = registry, J started and K resumed activities).
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public static final ProcessLifecycleOwner R = new ProcessLifecycleOwner();
    public int J;
    public int K;
    public boolean L = true;
    public boolean M = true;
    public final Lifecycle O = new Lifecycle();

    public void started() {
        J++;
        if (J == 1 && M) {
            O.z(LifecycleEvent.ON_START);
            M = false;
        }
    }

    public void resumed() {
        K++;
        if (K == 1 && L) {
            O.z(LifecycleEvent.ON_RESUME);
            L = false;
        }
    }

    public void paused() {
        K--;
        if (K == 0) {
            L = true;
            O.z(LifecycleEvent.ON_PAUSE);
        }
    }

    public void stopped() {
        J--;
        if (J == 0 && L) {
            O.z(LifecycleEvent.ON_STOP);
            M = true;
        }
    }
}
