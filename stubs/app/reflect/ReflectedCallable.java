// Stands in for Kotlin's KDeclarationContainer.
package app.reflect;

public interface ReflectedCallable {
}
