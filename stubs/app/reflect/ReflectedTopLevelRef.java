// Stands in for Kotlin's PackageReference: the owner class of top-level members.
package app.reflect;

public final class ReflectedTopLevelRef implements ReflectedCallable {
    public final Class jClass;

    public ReflectedTopLevelRef(Class jClass) {
        this.jClass = jClass;
    }
}
