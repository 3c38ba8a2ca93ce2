// Stands in for Kotlin's CoroutineContext.Key.
package app.coroutines.context;

public interface Key {
}
