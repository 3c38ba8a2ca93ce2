// Stands in for androidx LifecycleObserver under its shrunk name: its @e0_2 methods get the events.
package androidx.lifecycle;

public interface s_2 {
}
