// Stands in for androidx Lifecycle/LifecycleRegistry: calls the observers' @OnLifecycleEvent methods.
package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Lifecycle {
    /** Lifecycle.Event: the events themselves are LifecycleEvent. */
    public static final class Event {
        public static final LifecycleEvent ON_CREATE = LifecycleEvent.ON_CREATE;
        public static final LifecycleEvent ON_START = LifecycleEvent.ON_START;
        public static final LifecycleEvent ON_RESUME = LifecycleEvent.ON_RESUME;
        public static final LifecycleEvent ON_PAUSE = LifecycleEvent.ON_PAUSE;
        public static final LifecycleEvent ON_STOP = LifecycleEvent.ON_STOP;
        public static final LifecycleEvent ON_DESTROY = LifecycleEvent.ON_DESTROY;

        private Event() {
        }
    }

    final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    public void addObserver(LifecycleObserver observer) {
        // A late observer gets no catch-up events, unlike LifecycleRegistry, which replays events
        // up to its current state.
        observers.add(observer);
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            for (Method method : observer.getClass().getMethods()) {
                OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                // Methods that take the owner or the event are skipped, though androidx calls
                // them.
                if (on != null && (on.value() == event || on.value() == LifecycleEvent.ON_ANY) && method.getParameterCount() == 0) {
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
