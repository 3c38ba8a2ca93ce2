// Stands in for the Kotlin lambda that safe-casts a context element to a key's element type.
package cast;

public interface ElementCast extends functions.Transform {
}
