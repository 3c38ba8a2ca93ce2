// Stands in for androidx LifecycleObserver: its @OnLifecycleEvent methods get the events.
package androidx.lifecycle;

public interface LifecycleObserver {
}
