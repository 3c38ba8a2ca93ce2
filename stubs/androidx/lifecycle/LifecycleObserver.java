// Stands in for androidx LifecycleObserver under its shrunk name: its @OnLifecycleEvent methods get the events.
package androidx.lifecycle;

public interface LifecycleObserver {
}
