// Stands in for androidx Lifecycle/LifecycleRegistry (a = addObserver, z = handleLifecycleEvent): calls the observers' @e0_2 methods.
package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Lifecycle {
    /** Lifecycle.Event: the events themselves are n_2. */
    public static final class Event {
        public static final n_2 ON_CREATE = n_2.ON_CREATE;
        public static final n_2 ON_START = n_2.ON_START;
        public static final n_2 ON_RESUME = n_2.ON_RESUME;
        public static final n_2 ON_PAUSE = n_2.ON_PAUSE;
        public static final n_2 ON_STOP = n_2.ON_STOP;
        public static final n_2 ON_DESTROY = n_2.ON_DESTROY;

        private Event() {
        }
    }

    final ArrayList<s_2> observers = new ArrayList<>();

    /** addObserver */
    public void a(s_2 observer) {
        observers.add(observer);
    }

    /** handleLifecycleEvent */
    public void z(n_2 event) {
        for (s_2 observer : new ArrayList<>(observers)) {
            for (Method method : observer.getClass().getMethods()) {
                e0_2 on = method.getAnnotation(e0_2.class);
                if (on != null && (on.value() == event || on.value() == n_2.ON_ANY) && method.getParameterCount() == 0) {
                    try {
                        method.invoke(observer);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
