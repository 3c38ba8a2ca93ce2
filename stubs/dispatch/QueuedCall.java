// Stands in for AndroidX ActivityRecreator's posted calls: kind 1 hands the callbacks the activity token, kind 2 unregisters the callbacks.
package dispatch;

import android.app.Application;
import recreate.LifecycleCallbacks;

public final class QueuedCall implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public QueuedCall(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((LifecycleCallbacks) first).token = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) second);
        }
    }
}
