// Stands in for androidx Observer under its real name, one type with ObserverBase.
package androidx.lifecycle;

public interface Observer extends ObserverBase {
    void onChanged(Object value);

    @Override
    default void p(Object value) {
        onChanged(value);
    }
}
