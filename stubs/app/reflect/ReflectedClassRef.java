// Stands in for Kotlin's ClassReference.
package app.reflect;

public final class ReflectedClassRef implements ReflectedCallable {
    public final Class jClass;

    public ReflectedClassRef(Class jClass) {
        this.jClass = jClass;
    }
}
