// Stands in for a Kotlin coroutines fold state that the fold hands back unchanged.
package state;

public final class ContextEmpty {
}
