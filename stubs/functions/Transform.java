// Stands in for Kotlin's Function1.
package functions;

public interface Transform {
    Object transform(Object value);
}
