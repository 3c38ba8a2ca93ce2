// Stands in for androidx Observer under its shrunk name (p = onChanged).
package androidx.lifecycle;

public interface ObserverBase {
    void p(Object value);
}
