// Stands in for Kotlin's Function2 (a fold step: accumulator and element to the next accumulator).
package functions;

public interface FoldOperation {
    Object apply(Object acc, Object element);
}
