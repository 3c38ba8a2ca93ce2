// Stands in for androidx Observer under its shrunk name (p = onChanged).
package androidx.lifecycle;

public interface d0_2 {
    void p(Object value);
}
