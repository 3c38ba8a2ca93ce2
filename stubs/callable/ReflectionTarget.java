// Stands in for kotlin.reflect.KCallable.
package callable;

public interface ReflectionTarget {
}
