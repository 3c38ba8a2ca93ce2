// Stands in for Kotlin's jvm.internal.ReflectionFactory (the shared instance).
package app.reflect;

public class ReflectionFactory {
    public static final ReflectionFactory factory = new ReflectionFactory();
}
