// Stands in for Kotlin's jvm.internal.Lambda: a function object of a given arity.
package app.reflect;

public abstract class AbstractContinuation {
    public final int arity;

    public AbstractContinuation(int arity) {
        this.arity = arity;
    }
}
