// Stands in for androidx Observer under its real name, one type with d0_2.
package androidx.lifecycle;

public interface Observer extends d0_2 {
    void onChanged(Object value);

    @Override
    default void p(Object value) {
        onChanged(value);
    }
}
