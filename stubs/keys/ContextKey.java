// Stands in for Kotlin's ContinuationInterceptor.Key (the key of the element kept outermost).
package keys;

public final class ContextKey implements app.coroutines.context.Key {
    public static final ContextKey MARKER_KEY = new ContextKey();
}
