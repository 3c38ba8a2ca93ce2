// Stands in for androidx Observer, with its shrunk member names (p = onChanged).
package androidx.lifecycle;

public interface ObserverBase {
    void p(Object value);
}
